/*
 * Runnable that shows the stored message as a toast, but only while the app's toast setting is on;
 * longDuration chooses between the long and short display length.
 */
package com.tk.browser.bitbrowser.activity.wifitransfer;

import android.content.Context;
import android.widget.Toast;

import com.tk.browser.bitbrowser.util.AppSettings;

class ToastRunnable implements Runnable {
  final FileTransferActivity activity;
  final boolean longDuration;
  final Context context;
  final String message;

  ToastRunnable(FileTransferActivity activity, boolean longDuration, Context context, String message) {
    this.activity = activity;
    this.longDuration = longDuration;
    this.context = context;
    this.message = message;
  }

  @Override
  public void run() {
    // The setting is read when run is called, not when the runnable is built, so any change made
    // before that takes effect.
    if (AppSettings.getInstance(activity.activity).isToasts())
      if (this.longDuration)
        Toast.makeText(this.context, this.message, Toast.LENGTH_LONG).show();
      else
        Toast.makeText(this.context, this.message, Toast.LENGTH_SHORT).show();

  }
}
