package com.tk.browser.bitbrowser.fragment;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Click handler that dismisses the MaterialDialog it holds when clicked; it does not touch the
 * fragment, the adapter or any download.
 */
class DownloadFragmentDismissListener implements View.OnClickListener {

    final DownloadFragment fragment;
    final MaterialDialog dialog;

    DownloadFragmentDismissListener(DownloadFragment downloadFragment, MaterialDialog materialDialog) {
        this.fragment = downloadFragment;
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
