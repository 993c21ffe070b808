/*
 * Runnable that, when it runs, asks the stored file transfer activity to refresh itself.
 */
package com.tk.browser.bitbrowser.activity.wifitransfer;

class ActivityRefreshRunnable implements Runnable {
  final FileTransferActivity activity;

  ActivityRefreshRunnable(FileTransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    this.activity.refresh();
  }
}
