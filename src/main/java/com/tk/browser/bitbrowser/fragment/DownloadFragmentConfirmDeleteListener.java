/*
 * Click handler for the confirm button of a per-item delete dialog: it removes the item from the
 * fragment's adapter, cancels its download, deletes its stored record and then closes the dialog.
 */
package com.tk.browser.bitbrowser.fragment;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tk.browser.bitbrowser.model.DownloadItem;
import com.tk.browser.bitbrowser.util.DownloadUtils;
import com.tk.browser.bitbrowser.database.RealmDatabase;

class DownloadFragmentConfirmDeleteListener implements View.OnClickListener {

    final DownloadFragment fragment;
    final DownloadItem item;
    final MaterialDialog dialog;

    DownloadFragmentConfirmDeleteListener(DownloadFragment downloadFragment, DownloadItem downloadItem, MaterialDialog materialDialog) {
        this.fragment = downloadFragment;
        this.item = downloadItem;
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View view) {
        this.fragment.expandableAdapter.removeItem(this.item);
        // The download is cancelled by both URL and id, while the Realm record below is removed by
        // URL alone, so records sharing a URL go together.
        DownloadUtils.cancelDownload(this.fragment.getActivity(), this.item.getUrl(), this.item.getId());
        RealmDatabase.getInstance().removeFileDownload(this.item.getUrl());
        this.dialog.dismiss();
    }
}
