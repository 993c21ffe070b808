/*
 * Runs after the delete dialog closes and makes BookmarkActivity's empty-state views match the
 * bookmark list. If bookmarks remain, it restores the animated clear icon and hides the no-history
 * layout. If none remain, it shows a fixed clear icon, disables the clear button and shows the
 * no-history layout.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import com.tk.browser.bitbrowser.R;

class BookmarkEmptyStateRunnable implements Runnable {
  final BookmarkDismissListener listener;
  BookmarkEmptyStateRunnable(BookmarkDismissListener listener) {
    this.listener = listener;
  }

  @Override public void run() {
    if (listener.activity.bookmarks.size() > 0) {
      listener.activity.imbClearBookmark.setImageDrawable(listener.activity.animationDrawable);
      listener.activity.layoutNoHistory.setVisibility(View.GONE);

    } else {
      listener.activity.imbClearBookmark.setImageResource(R.drawable.tk_clear_6);
      listener.activity.imbClearBookmark.setEnabled(false);
      listener.activity.layoutNoHistory.setVisibility(View.VISIBLE);
    }
  }
}
