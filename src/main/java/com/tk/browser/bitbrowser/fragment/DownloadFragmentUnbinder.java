/*
 * Unbinder that clears a download fragment's bound list view exactly once; it then drops its own
 * fragment reference, so a second unbind throws.
 */
package com.tk.browser.bitbrowser.fragment;

import butterknife.Unbinder;

public class DownloadFragmentUnbinder implements Unbinder {
	private DownloadFragment fragment;

	protected DownloadFragmentUnbinder(DownloadFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Protected so a subclass can override it to clear further fields; unbind calls it before
	 * dropping the fragment reference.
	 */
	protected void clearExpListView(DownloadFragment fragment) {
		fragment.expListView = null;
	}

	@Override
	public final void unbind() {
		if (this.fragment == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.clearExpListView(this.fragment);
			this.fragment = null;
		}
	}
}
