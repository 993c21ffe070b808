/*
 * Confirmation handler that ends the whole process with System.exit(0) as soon as the user
 * confirms, so activity lifecycle callbacks do not run.
 */
package com.tk.browser.bitbrowser.activity;

import android.content.Context;

import com.tk.browser.bitbrowser.util.ConfirmCallback;

class ExitCallback implements ConfirmCallback {
    final BrowserActivity activity;

    @Override
    public void onConfirm(Context context) {
        System.exit(0);
    }

    ExitCallback(final BrowserActivity activity) {
        this.activity = activity;
    }
}
