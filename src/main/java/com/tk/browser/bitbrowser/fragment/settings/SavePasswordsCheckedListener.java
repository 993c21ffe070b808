/*
 * Relays each toggle of the save-passwords switch to the settings fragment with the new checked
 * state.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.widget.CompoundButton;

class SavePasswordsCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final SettingAdvanceFragment$$ViewBinder binder;

  final SettingAdvanceFragment fragment;

  SavePasswordsCheckedListener(SettingAdvanceFragment$$ViewBinder binder,
      SettingAdvanceFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // A setChecked call made from code reaches this method too, whenever the state changes.
    fragment.onCheckedSwitchSavePasswords(isChecked);
  }
}
