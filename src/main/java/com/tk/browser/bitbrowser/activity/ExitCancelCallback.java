/*
 * ConfirmCallback that closes BrowserActivity's bottom panel and ignores the context it is given.
 */
package com.tk.browser.bitbrowser.activity;

import android.content.Context;

import com.tk.browser.bitbrowser.util.ConfirmCallback;

class ExitCancelCallback implements ConfirmCallback {
    final BrowserActivity activity;

    ExitCancelCallback(final BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Context context) {
        // The check makes the callback do nothing when the panel is already hidden.
        if (activity.bottomPanel.isPanelShowing()) {
            activity.bottomPanel.hide();
        }
    }
}
