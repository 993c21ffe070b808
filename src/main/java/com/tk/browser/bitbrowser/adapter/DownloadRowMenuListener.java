/*
 * ExpandableAdapter.getChildView attaches it as the long-click listener of every download row, and
 * as the click listener of a downloaded row's properties button. Both events go through onClick,
 * which picks onProgressMenu or onItemMenu by the group flag.
 */
package com.tk.browser.bitbrowser.adapter;

import android.view.View;

import com.tk.browser.bitbrowser.model.DownloadItem;

/**
 * Long press on a download row, or its menu button: opens the menu of the download task or of the
 * downloaded file.
 */
class DownloadRowMenuListener implements View.OnClickListener, View.OnLongClickListener {
    final ExpandableAdapter adapter;
    final DownloadItem item;
    final boolean downloading;

    DownloadRowMenuListener(ExpandableAdapter adapter, DownloadItem item, boolean downloading) {
        this.adapter = adapter;
        this.item = item;
        this.downloading = downloading;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the tap or long press is dropped, though a long press still counts
        // as consumed.
        if (adapter.downloadItemListener == null) {
            return;
        }
        if (downloading) {
            adapter.downloadItemListener.onProgressMenu(item);
        } else {
            adapter.downloadItemListener.onItemMenu(item);
        }
    }

    /**
     * Consumes the long press, so no tap follows it.
     */
    @Override
    public boolean onLongClick(View view) {
        onClick(view);
        return true;
    }
}
