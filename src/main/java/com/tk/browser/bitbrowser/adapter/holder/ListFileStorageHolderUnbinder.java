/*
 * Releases a ListFileStorageHolder's seven bound views by setting them to null, matching the
 * fields its view binder assigns. The activity field is not touched.
 */
package com.tk.browser.bitbrowser.adapter.holder;

import butterknife.Unbinder;

public class ListFileStorageHolderUnbinder implements Unbinder {
    private ListFileStorageHolder target;

    protected ListFileStorageHolderUnbinder(ListFileStorageHolder target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // Unbinding twice throws, because target is dropped after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        clearFields(target);
        target = null;
    }

    protected void clearFields(ListFileStorageHolder target) {
        target.nameText = null;
        target.infoText = null;
        target.sizeFile = null;
        target.secondLine = null;
        target.iconFile = null;
        target.aboutBtn = null;
        target.parentLayout = null;
    }
}
