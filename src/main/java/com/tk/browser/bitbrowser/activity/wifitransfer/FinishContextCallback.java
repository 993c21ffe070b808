package com.tk.browser.bitbrowser.activity.wifitransfer;

import android.content.Context;

import com.tk.browser.bitbrowser.util.Initializer;

/**
 * Callback which finishes the activity.
 */
class FinishContextCallback implements Initializer {
  final FileTransferActivity activity;

  FinishContextCallback(FileTransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public void initialize(Context context) {
    // Ignores the passed context; the stored activity is the one finished.
    this.activity.finish();
  }
}
