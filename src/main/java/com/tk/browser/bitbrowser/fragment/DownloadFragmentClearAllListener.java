/*
 * Click handler for the confirm button of a clear-all dialog: it empties the fragment's adapter,
 * stops downloads through DownloadUtils, deletes every stored download record from the Realm
 * database, then closes the dialog.
 */
package com.tk.browser.bitbrowser.fragment;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.util.DownloadUtils;

class DownloadFragmentClearAllListener implements View.OnClickListener {

    final DownloadFragment fragment;
    final MaterialDialog dialog;

    DownloadFragmentClearAllListener(DownloadFragment downloadFragment, MaterialDialog materialDialog) {
        this.fragment = downloadFragment;
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
        this.fragment.expandableAdapter.removeAll();
        // getActivity() returns null while the fragment is detached from its activity.
        DownloadUtils.stopDownloads(this.fragment.getActivity());
        RealmDatabase.getInstance().removeAllFileDownloads();
        this.dialog.dismiss();
    }
}
