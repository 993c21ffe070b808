/*
 * ExpandableAdapter.getChildView creates one on every bind, with the row's item and a flag for its
 * group. onClick picks the adapter listener by that flag and does nothing if that listener is
 * null.
 */
package com.tk.browser.bitbrowser.adapter;

import android.view.View;

import com.tk.browser.bitbrowser.model.DownloadItem;

/**
 * Tap on a download row: a download task goes to the item-click listener (which acts by its
 * status), a downloaded file is opened. Listeners are read at tap time.
 */
class DownloadRowClickListener implements View.OnClickListener {
    final ExpandableAdapter adapter;
    final DownloadItem item;
    /**
     * True for rows in group 0 (downloads in progress), false for rows of downloaded files.
     */
    final boolean downloading;

    DownloadRowClickListener(ExpandableAdapter adapter, DownloadItem item, boolean downloading) {
        this.adapter = adapter;
        this.item = item;
        this.downloading = downloading;
    }

    @Override
    public void onClick(View view) {
        if (downloading) {
            if (adapter.expandableItemListener != null) {
                adapter.expandableItemListener.handleItemClick(view, item);
            }
        } else if (adapter.downloadItemListener != null) {
            adapter.downloadItemListener.onItemOpen(item);
        }
    }
}
