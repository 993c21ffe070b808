/*
 * The negative choice of the mobile-data warning. onConfirm does nothing, and because the first
 * dialog is already dismissed, declining drops the download.
 */
package com.tk.browser.bitbrowser.controller;

import android.content.Context;

import com.tk.browser.bitbrowser.util.ConfirmCallback;

class WifiCancelCallback implements ConfirmCallback {
    final DownloadConfirmClickListener parent;

    WifiCancelCallback(DownloadConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm(Context context) {
    }
}
