/*
 * Relays each toggle of the access-location switch to the settings fragment, passing only the new
 * checked state.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.widget.CompoundButton;

class AccessLocationCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final SettingAdvanceFragment$$ViewBinder binder;

  final SettingAdvanceFragment fragment;

  AccessLocationCheckedListener(SettingAdvanceFragment$$ViewBinder binder,
      SettingAdvanceFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // This fires on programmatic setChecked changes as well as on user taps.
    fragment.onCheckedSwitchAccessLocation(isChecked);
  }
}
