/*
 * Bridges check changes on the JavaScript switch to the fragment, which stores the new value in
 * AppSettings; the button argument is ignored because the fragment already holds the switch.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.widget.CompoundButton;

class SwitchJavascriptListener implements CompoundButton.OnCheckedChangeListener {
  final SettingAdvanceFragment$$ViewBinder binder;

  final SettingAdvanceFragment fragment;

  SwitchJavascriptListener(SettingAdvanceFragment$$ViewBinder binder, SettingAdvanceFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    this.fragment.onCheckedSwitchJavscripts(isChecked);
  }
}
