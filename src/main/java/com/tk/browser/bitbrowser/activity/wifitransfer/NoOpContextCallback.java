package com.tk.browser.bitbrowser.activity.wifitransfer;

import android.content.Context;

import com.tk.browser.bitbrowser.util.ConfirmCallback;

/**
 * A ConfirmCallback whose callback does nothing. The activity field is never read.
 */
class NoOpContextCallback implements ConfirmCallback {
  final FileTransferActivity activity;

  NoOpContextCallback(FileTransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm(Context context) {
    //no-op
  }
}
