/*
 * Positive button of the sign-in dialog: passes the typed user name and password to the WebView's
 * authentication handler.
 */
package com.tk.browser.bitbrowser.controller;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.webkit.HttpAuthHandler;
import android.widget.EditText;

class HttpAuthProceedListener implements DialogInterface.OnClickListener {

    @NonNull final BrowserWebViewClient owner;
    @NonNull final EditText usernameField;
    @NonNull final EditText passwordField;
    @NonNull final HttpAuthHandler authHandler;

    HttpAuthProceedListener(@NonNull BrowserWebViewClient owner,
                            @NonNull EditText usernameField,
                            @NonNull EditText passwordField,
                            @NonNull HttpAuthHandler authHandler) {
        this.owner = owner;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
        this.authHandler = authHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both fields are read at click time and trimmed, so " pw " is sent as "pw", and an empty
        // field is sent as an empty string.
        String username = usernameField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        authHandler.proceed(username, password);
    }
}
