package com.tk.browser.bitbrowser.activity.wifitransfer;

import android.content.Context;

import com.tk.browser.bitbrowser.util.Initializer;

/**
 * An Initializer whose callback does nothing. The activity field is never read.
 */
class NoOpContextCallback implements Initializer {
  final FileTransferActivity activity;

  NoOpContextCallback(FileTransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public void initialize(Context context) {
    //no-op
  }
}
