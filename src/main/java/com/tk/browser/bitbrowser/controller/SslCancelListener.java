/*
 * Negative button of the certificate-error dialog: cancels the load through the SslErrorHandler
 * from onReceivedSslError.
 */
package com.tk.browser.bitbrowser.controller;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.webkit.SslErrorHandler;

class SslCancelListener implements DialogInterface.OnClickListener {

    @NonNull final BrowserWebViewClient owner;
    @NonNull final SslErrorHandler handler;

    SslCancelListener(@NonNull BrowserWebViewClient owner, @NonNull SslErrorHandler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Rejecting the error stops the page from loading over the failed connection.
        handler.cancel();
    }
}
