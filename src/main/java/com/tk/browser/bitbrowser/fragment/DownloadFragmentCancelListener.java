package com.tk.browser.bitbrowser.fragment;

import android.view.View;

import com.afollestad.materialdialogs.h;

/**
 * Closes the dialog without touching the list, downloads or stored records.
 */
class DownloadFragmentCancelListener implements View.OnClickListener {

    final DownloadFragment fragment;
    final h dialog;

    DownloadFragmentCancelListener(DownloadFragment downloadFragment, h materialDialog) {
        this.fragment = downloadFragment;
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
