/*
 * Click listener that finishes the file transfer activity when it is tapped.
 */
package com.tk.browser.bitbrowser.activity.wifitransfer;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  final FileTransferActivity activity;

  FinishClickListener(FileTransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.finish();
  }
}
