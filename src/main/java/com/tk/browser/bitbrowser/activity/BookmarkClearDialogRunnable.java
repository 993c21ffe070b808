/*
 * Lets BookmarkActivity show the clear-bookmarks dialog from a posted or delayed Runnable instead
 * of inline.
 */
package com.tk.browser.bitbrowser.activity;

class BookmarkClearDialogRunnable implements Runnable {
  final BookmarkActivity activity;
  BookmarkClearDialogRunnable(BookmarkActivity activity) {
    this.activity = activity;
  }

  /**
   * Opens the clear-bookmarks dialog using the activity's stored context.
   */
  @Override public void run() {
    activity.showClearBookmarkDialog(activity.context);
  }
}
