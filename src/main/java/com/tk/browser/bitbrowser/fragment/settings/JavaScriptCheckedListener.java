package com.tk.browser.bitbrowser.fragment.settings;

import android.widget.CompoundButton;

/**
 * Hands JavaScript switch changes to onChecked; it also fires on setChecked calls from code, so
 * the handler runs then too.
 */
class JavaScriptCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final SettingAdvanceFragment$$ViewBinder binder;

  final SettingAdvanceFragment fragment;

  JavaScriptCheckedListener(SettingAdvanceFragment$$ViewBinder binder,
      SettingAdvanceFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    fragment.onChecked(isChecked);
  }
}
