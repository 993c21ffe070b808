/*
 * Confirmation callback for the file transfer activity; onConfirm ignores the Context it is given
 * and finishes the stored activity instead.
 */
package com.tk.browser.bitbrowser.activity.wifitransfer;

import android.content.Context;

import com.tk.browser.bitbrowser.util.ConfirmCallback;

/**
 * Callback which finishes the activity.
 */
class FinishContextCallback implements ConfirmCallback {
  final FileTransferActivity activity;

  FinishContextCallback(FileTransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm(Context context) {
    this.activity.finish();
  }
}
