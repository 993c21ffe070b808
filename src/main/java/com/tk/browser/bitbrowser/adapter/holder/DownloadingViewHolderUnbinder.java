/*
 * Releases the six view fields of a DownloadingViewHolder by setting each to null. It then drops
 * its own reference to the holder.
 */
package com.tk.browser.bitbrowser.adapter.holder;

import butterknife.Unbinder;

public class DownloadingViewHolderUnbinder implements Unbinder {
    private DownloadingViewHolder target;

    protected DownloadingViewHolderUnbinder(DownloadingViewHolder target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // Throws on any repeated call, since target is cleared after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        clearFields(target);
        target = null;
    }

    protected void clearFields(DownloadingViewHolder target) {
        target.ivIcon = null;
        target.tvName = null;
        target.btnDownload = null;
        target.tvDownloadPerSize = null;
        target.tvStatus = null;
        target.progressBar = null;
    }
}
