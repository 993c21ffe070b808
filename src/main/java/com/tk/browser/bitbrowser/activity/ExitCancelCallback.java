package com.tk.browser.bitbrowser.activity;

import android.content.Context;

import com.tk.browser.bitbrowser.util.Initializer;

class ExitCancelCallback implements Initializer {
    final BrowserActivity activity;

    ExitCancelCallback(final BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initialize(Context context) {
        if (activity.bottomPanel.isPanelShowing()) {
            activity.bottomPanel.hide();
        }
    }
}
