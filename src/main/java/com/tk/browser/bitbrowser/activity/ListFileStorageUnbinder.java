/*
 * Clears the view fields of a TKListFileStorageActivity when unbind is called; there are no
 * listeners to detach. The activity reference is dropped after the first call, so a second unbind
 * throws IllegalStateException.
 */
package com.tk.browser.bitbrowser.activity;

import butterknife.Unbinder;

public class ListFileStorageUnbinder implements Unbinder {
	private TKListFileStorageActivity activity;

	protected ListFileStorageUnbinder(TKListFileStorageActivity activity) {
		this.activity = activity;
	}

	protected void unbindViews(TKListFileStorageActivity target) {
		target.listFileRecyclerView = null;
		target.backBtn = null;
		target.toolbarLayout = null;
		target.textInform = null;
		target.titleText = null;
		target.parentLayout = null;
	}

	@Override public final void unbind() {
		if (activity == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		unbindViews(activity);
		activity = null;
	}
}
