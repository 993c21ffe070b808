/*
 * Lets a caller learn which URL was just saved as a bookmark or as a speed dial entry.
 */
package com.tk.browser.bitbrowser.view.bookmark;

public interface BookmarkCallback {
    void onBookmarkAdded(String url);

    void onSpeedDialAdded(String url);
}
