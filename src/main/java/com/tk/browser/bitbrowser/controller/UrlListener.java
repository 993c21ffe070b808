/*
 * Receives the URL of each request the web client answered with an empty body as an ad.
 */
package com.tk.browser.bitbrowser.controller;

import android.support.annotation.NonNull;

public interface UrlListener {

    void onUrlBlocked(@NonNull String url);

}
