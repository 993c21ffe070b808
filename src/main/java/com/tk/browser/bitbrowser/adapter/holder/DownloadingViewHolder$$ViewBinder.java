/*
 * Fills the six view fields of a DownloadingViewHolder by id from a source and returns the
 * unbinder that createUnbinder makes for the same holder.
 */
package com.tk.browser.bitbrowser.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tk.browser.bitbrowser.R;

@SuppressWarnings("unchecked")
public class DownloadingViewHolder$$ViewBinder implements ViewBinder<DownloadingViewHolder> {
    @Override
    public Unbinder bind(final Finder finder, final DownloadingViewHolder target, Object source) {
        // Each lookup throws if its id is absent, and the quoted field name is used in that error.
        Unbinder result = createUnbinder(target);
        // The six lookups do not depend on one another; a failing lookup keeps the fields set
        // before it and leaves those after it unset.
        target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'"), R.id.ivIcon, "field 'ivIcon'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.btnDownload = finder.castView(finder.findRequiredView(source, R.id.btnDownload, "field 'btnDownload'"), R.id.btnDownload, "field 'btnDownload'");
        target.tvDownloadPerSize = finder.castView(finder.findRequiredView(source, R.id.tvDownloadPerSize, "field 'tvDownloadPerSize'"), R.id.tvDownloadPerSize, "field 'tvDownloadPerSize'");
        target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'"), R.id.tvStatus, "field 'tvStatus'");
        target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
        return result;
    }

    /**
     * Protected, so a subclass can supply its own unbinder type.
     */
    protected DownloadingViewHolderUnbinder createUnbinder(DownloadingViewHolder target) {
        // Gets the holder, so the unbinder works on the same fields that bind filled.
        return new DownloadingViewHolderUnbinder(target);
    }
}
