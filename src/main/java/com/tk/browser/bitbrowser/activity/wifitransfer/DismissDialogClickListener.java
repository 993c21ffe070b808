/*
 * Click listener that closes the given MaterialDialog when tapped and does nothing else.
 */
package com.tk.browser.bitbrowser.activity.wifitransfer;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class DismissDialogClickListener implements View.OnClickListener {
  final FileTransferActivity activity;
  final  MaterialDialog dialog;

  DismissDialogClickListener(FileTransferActivity activity, MaterialDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
