/*
 * Releases a DownloadedViewHolder's view fields by setting each to null. An unbinder can be used
 * only once.
 */
package com.tk.browser.bitbrowser.adapter.holder;

import butterknife.Unbinder;

public class DownloadedViewHolderUnbinder implements Unbinder {
    private DownloadedViewHolder target;

    protected DownloadedViewHolderUnbinder(DownloadedViewHolder target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // A second unbind finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        clearFields(target);
        target = null;
    }

    protected void clearFields(DownloadedViewHolder target) {
        target.nameText = null;
        target.infoText = null;
        target.sizeFile = null;
        target.secondLine = null;
        target.iconFile = null;
    }
}
