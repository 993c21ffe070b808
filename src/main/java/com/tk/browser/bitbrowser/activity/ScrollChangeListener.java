package com.tk.browser.bitbrowser.activity;

import android.view.View;

/**
 * Listen for web page scroll event
 * Added on Marshmallow (API 23) or greater
 */
class ScrollChangeListener implements View.OnScrollChangeListener {
    final BrowserActivity activity;
    ScrollChangeListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // This goes to the same handler as ScrollListener, so both scroll sources act alike.
        activity.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
