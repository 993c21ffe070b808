/*
 * Click listener for a bookmark row's title that passes its bound bookmark to the adapter's
 * selection listener.
 */
package com.tk.browser.bitbrowser.adapter;

import android.view.View;

import com.tk.browser.bitbrowser.database.Bookmark;

class BookmarkTitleClickListener implements View.OnClickListener {
    final BookmarkAdapter adapter;
    final Bookmark bookmark;

    BookmarkTitleClickListener(BookmarkAdapter adapter, Bookmark item) {
        this.adapter = adapter;
        this.bookmark = item;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at tap time, so with no listener set the tap does nothing.
        if (adapter.listener != null) {
            adapter.listener.onBookmarkSelect(this.bookmark);
        }
    }
}
