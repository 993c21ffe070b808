/*
 * Positive button of the certificate-error dialog: tells the SslErrorHandler to proceed, so the
 * page loads despite the error.
 */
package com.tk.browser.bitbrowser.controller;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.webkit.SslErrorHandler;

class SslProceedListener implements DialogInterface.OnClickListener {

    @NonNull final BrowserWebViewClient owner;
    @NonNull final SslErrorHandler handler;

    SslProceedListener(@NonNull BrowserWebViewClient owner, @NonNull SslErrorHandler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The handler is answered only when this button is pressed.
        handler.proceed();
    }
}
