/*
 * Confirm action of the clear-bookmarks dialog. It closes the dialog, empties the activity's
 * in-memory bookmark list and removes every bookmark from the database, then redraws the list so
 * it shows no rows.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.Dialog;
import android.view.View;

class ClearBookmarksClickListener implements View.OnClickListener {
  final Dialog dialog;
  final BookmarkActivity activity;

  ClearBookmarksClickListener(BookmarkActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    dialog.dismiss();
    activity.bookmarks.clear();
    activity.bookmarkDatabase.removeAllBookmarks();
    activity.adapter.notifyDataSetChanged();
  }
}
