/*
 * Dismisses the dialog it was built with when the attached view is clicked. No setting is read or
 * written.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
  final SettingAdvanceFragment fragment;

  final Dialog dialog;

  CancelDialogClickListener(SettingAdvanceFragment fragment, Dialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }
}
