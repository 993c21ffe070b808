package com.tk.browser.bitbrowser.activity;

import android.content.Context;

import com.tk.browser.bitbrowser.util.ConfirmCallback;

class PlaybackStopCallback implements ConfirmCallback {
    final BrowserActivity activity;

    PlaybackStopCallback(final BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Context context) {
        if (activity.bottomPanel.isPanelShowing()) {
            activity.bottomPanel.hide();
        }
    }
}
