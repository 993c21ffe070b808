package com.tk.browser.bitbrowser.activity;

import android.content.Context;

import com.tk.browser.bitbrowser.util.Initializer;

class ExitCallback implements Initializer {
    final BrowserActivity activity;

    @Override
    public void initialize(Context context) {
        System.exit(0);
    }

    ExitCallback(final BrowserActivity activity) {
        this.activity = activity;
    }
}
