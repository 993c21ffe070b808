/*
 * Relays each toggle of the cookies switch to the settings fragment with the new state.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.widget.CompoundButton;

class CookiesCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final SettingAdvanceFragment$$ViewBinder binder;

  final SettingAdvanceFragment fragment;

  CookiesCheckedListener(SettingAdvanceFragment$$ViewBinder binder, SettingAdvanceFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // A setChecked call from code also lands here whenever the state actually changes.
    fragment.onCheckedSwitchCookies(isChecked);
  }
}
