/*
 * Confirm button of the reset-settings dialog: it closes the dialog, restores the AppSettings
 * defaults and has the fragment show them again.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.app.Dialog;
import android.view.View;

import com.tk.browser.bitbrowser.util.AppSettings;

class ResetSettingsConfirmClickListener implements View.OnClickListener {
  final SettingAdvanceFragment fragment;

  final Dialog dialog;

  ResetSettingsConfirmClickListener(SettingAdvanceFragment fragment, Dialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    // Closing first means the dialog is gone before the settings views are refreshed.
    dialog.dismiss();

    // Order matters: loadSettings runs after resetDefaults, so anything it reads from AppSettings
    // already has the default values.
    AppSettings.getInstance(fragment.getActivity()).resetDefaults();
    fragment.loadSettings();
  }
}
