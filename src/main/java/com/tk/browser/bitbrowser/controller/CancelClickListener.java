/*
 * Handles the negative button of the download dialog built by DownloadStartListener. Its only
 * effect is to dismiss that dialog, so nothing is downloaded.
 */
package com.tk.browser.bitbrowser.controller;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final DownloadStartListener parent;
    final com.afollestad.materialdialogs.MaterialDialog dialog;

    CancelClickListener(DownloadStartListener parent, com.afollestad.materialdialogs.MaterialDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
