/*
 * When a dialog on BookmarkActivity is dismissed, this starts the activity's delete animation.
 * 1200 ms later it runs BookmarkEmptyStateRunnable on the activity's handler to set the
 * empty-state views.
 */
package com.tk.browser.bitbrowser.activity;

import android.content.DialogInterface;

class BookmarkDismissListener implements DialogInterface.OnDismissListener {
  final BookmarkActivity activity;
  BookmarkDismissListener(BookmarkActivity activity) {
    this.activity = activity;
  }

  @Override public void onDismiss(DialogInterface dialog) {
    activity.deleteAnimation.start();
    activity.handler.postDelayed(new BookmarkEmptyStateRunnable(this), 1200);
  }
}
