/*
 * Negative button of the resubmission dialog: sends the dontResend message, telling the WebView
 * not to post the form again.
 */
package com.tk.browser.bitbrowser.controller;

import android.content.DialogInterface;
import android.os.Message;
import android.support.annotation.NonNull;

class ResubmitCancelListener implements DialogInterface.OnClickListener {

    @NonNull final BrowserWebViewClient owner;
    @NonNull final Message message;

    ResubmitCancelListener(@NonNull BrowserWebViewClient owner, @NonNull Message message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // sendToTarget delivers the message to the Handler it was created for.
        message.sendToTarget();
    }
}
