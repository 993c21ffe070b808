/*
 * Positive button of the resubmission dialog: sends the resend message, so the WebView posts the
 * form data again.
 */
package com.tk.browser.bitbrowser.controller;

import android.content.DialogInterface;
import android.os.Message;
import android.support.annotation.NonNull;

class ResubmitConfirmListener implements DialogInterface.OnClickListener {

    @NonNull final BrowserWebViewClient owner;
    @NonNull final Message message;

    ResubmitConfirmListener(@NonNull BrowserWebViewClient owner, @NonNull Message message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The Message already names its target Handler, set by the WebView, so nothing more is
        // needed.
        message.sendToTarget();
    }
}
