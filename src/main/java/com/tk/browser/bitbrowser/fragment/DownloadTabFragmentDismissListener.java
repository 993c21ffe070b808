package com.tk.browser.bitbrowser.fragment;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that dismisses its plain Dialog when clicked and leaves the DownloadTabFragment
 * and its downloads as they are.
 */
class DownloadTabFragmentDismissListener implements View.OnClickListener {

    final DownloadTabFragment fragment;
    final Dialog dialog;

    DownloadTabFragmentDismissListener(DownloadTabFragment downloadTabFragment, Dialog dialog) {
        this.fragment = downloadTabFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
