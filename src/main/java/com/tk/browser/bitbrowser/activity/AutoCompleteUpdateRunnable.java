/*
 * Wraps BrowserActivity.updateAutoComplete as a Runnable, so a background thread can post it.
 */
package com.tk.browser.bitbrowser.activity;

/**
 * Rebuilds the omnibox suggestions on the UI thread, after a suggestion list was loaded on
 * another thread.
 */
class AutoCompleteUpdateRunnable implements Runnable {
    final BrowserActivity activity;

    AutoCompleteUpdateRunnable(final BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateAutoComplete();
    }
}
