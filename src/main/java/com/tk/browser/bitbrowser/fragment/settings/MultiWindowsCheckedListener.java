/*
 * Relays each toggle of the multi-windows switch to the settings fragment with the new checked
 * state.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.widget.CompoundButton;

class MultiWindowsCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final SettingAdvanceFragment$$ViewBinder binder;

  final SettingAdvanceFragment fragment;

  MultiWindowsCheckedListener(SettingAdvanceFragment$$ViewBinder binder, SettingAdvanceFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // Programmatic setChecked calls also reach this method when they flip the state.
    fragment.onCheckedSwitchMultiWindows(isChecked);
  }
}
