/*
 * Relays the add-bookmark dialog's results to the browser activity. A saved bookmark triggers
 * onLoadFinished, and a speed-dial add puts the current page on the home screen.
 */
package com.tk.browser.bitbrowser.activity;

import com.tk.browser.bitbrowser.view.bookmark.BookmarkCallback;

class BookmarkDialogListener implements BookmarkCallback {
    final BookmarkToggleClickListener outer;

    @Override
    public void onBookmarkAdded(String url) {
        outer.activity.onLoadFinished();
    }

    @Override
    public void onSpeedDialAdded(String url) {
        outer.activity.addCurrentPageToHome();
    }

    BookmarkDialogListener(final BookmarkToggleClickListener outer) {
        this.outer = outer;
    }
}
