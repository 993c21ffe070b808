/*
 * Click listener that requests external storage write and read permission, then closes the dialog
 * that offered the request.
 */
package com.tk.browser.bitbrowser.activity.wifitransfer;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class PermissionClickListener implements View.OnClickListener {
  final FileTransferActivity activity;
  final  MaterialDialog dialog;

  PermissionClickListener(FileTransferActivity activity, MaterialDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // The answer goes to the activity's onRequestPermissionsResult with request code 77, so that
    // handler must check the same code.
    ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 77);
    this.dialog.dismiss();
  }
}
