/*
 * Connects the auto-flash switch to the fragment; it is created with the generated view binder and
 * the fragment.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.widget.CompoundButton;

/**
 * Hands auto-flash switch changes to onCheckedSwitchAutoFlash; it also fires on setChecked calls
 * from code, so the handler runs then too.
 */
class AutoFlashCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final SettingAdvanceFragment$$ViewBinder binder;

  final SettingAdvanceFragment fragment;

  AutoFlashCheckedListener(SettingAdvanceFragment$$ViewBinder binder,
      SettingAdvanceFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // The new checked state is passed on as it is; nothing here compares it with the old state.
    fragment.onCheckedSwitchAutoFlash(isChecked);
  }
}
