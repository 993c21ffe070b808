/*
 * Callback for a bookmark chosen from a BookmarkAdapter row.
 */
package com.tk.browser.bitbrowser.adapter;

import com.tk.browser.bitbrowser.database.Bookmark;

public interface BookmarkSelectListener {
    public void onBookmarkSelect(final Bookmark item);
}
