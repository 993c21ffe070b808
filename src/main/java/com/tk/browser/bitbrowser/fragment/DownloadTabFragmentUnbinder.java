/*
 * ButterKnife Unbinder for DownloadTabFragment: unbind nulls the bound list view through
 * clearViews, then drops the target. Because the target is then null, a second unbind throws
 * IllegalStateException.
 */
package com.tk.browser.bitbrowser.fragment;

import butterknife.Unbinder;

public class DownloadTabFragmentUnbinder implements Unbinder {

    private DownloadTabFragment target;

    protected DownloadTabFragmentUnbinder(DownloadTabFragment downloadTabFragment) {
        this.target = downloadTabFragment;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        clearViews(this.target);
        this.target = null;
    }

    protected void clearViews(DownloadTabFragment downloadTabFragment) {
        downloadTabFragment.expListView = null;
    }
}
