/*
 * Cancel listener for the clear-bookmarks dialog; the activity is held alongside the dialog.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.Dialog;
import android.view.View;

class ClearBookmarksCancelClickListener implements View.OnClickListener {
  final Dialog dialog;
  final BookmarkActivity activity;

  ClearBookmarksCancelClickListener(BookmarkActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  /**
   * Only closes the dialog; no bookmarks change.
   */
  @Override public void onClick(View v) {
    // dismiss both hides the dialog and removes it.
    dialog.dismiss();
  }
}
