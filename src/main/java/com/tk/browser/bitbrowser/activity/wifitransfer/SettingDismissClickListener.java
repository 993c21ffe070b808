/*
 * Click listener that closes the given dialog on the settings screen and changes nothing else.
 */
package com.tk.browser.bitbrowser.activity.wifitransfer;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class SettingDismissClickListener implements View.OnClickListener {
  final TKFileTransferSettingActivity activity;
  final  MaterialDialog dialog;

  SettingDismissClickListener(TKFileTransferSettingActivity activity,  MaterialDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    this.dialog.dismiss();
  }
}
