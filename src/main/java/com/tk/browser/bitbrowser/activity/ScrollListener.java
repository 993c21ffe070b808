/*
 * Relays each webpage scroll callback, with new and old x and y offsets, to
 * BrowserActivity.onScrollChanged, where the scroll handling is done.
 */
package com.tk.browser.bitbrowser.activity;

import com.tk.browser.bitbrowser.view.ScrollCallback;

/**
 * Used for detecting scroll changes for webpage
 */
class ScrollListener implements ScrollCallback {
    final BrowserActivity activity;
    ScrollListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        activity.onScrollChanged(x, y, oldX, oldY);
    }
}
