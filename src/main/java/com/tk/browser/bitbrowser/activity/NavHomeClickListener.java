package com.tk.browser.bitbrowser.activity;

import android.view.View;

/**
 * Listener for the home button of the bottom navigation: shows the home screen in the current
 * tab.
 */
class NavHomeClickListener implements View.OnClickListener {
    final BrowserActivity activity;

    NavHomeClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showHomeScreen();
    }
}
