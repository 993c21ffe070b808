/*
 * Negative button of the sign-in dialog: cancels the pending HTTP authentication request, so the
 * WebView goes on without credentials.
 */
package com.tk.browser.bitbrowser.controller;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.webkit.HttpAuthHandler;

class HttpAuthCancelListener implements DialogInterface.OnClickListener {

    @NonNull final BrowserWebViewClient owner;
    /**
     * The handler the WebView passed with the request; cancel is its only use here.
     */
    @NonNull final HttpAuthHandler handler;

    HttpAuthCancelListener(@NonNull BrowserWebViewClient owner, @NonNull HttpAuthHandler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.cancel();
    }
}
