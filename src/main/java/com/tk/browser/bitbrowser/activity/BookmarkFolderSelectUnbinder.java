/*
 * Clears the view references and the cancel listener that were bound into a
 * BookmarkFolderSelectActivity, and allows only one unbind per instance.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.Unbinder;

public final class BookmarkFolderSelectUnbinder implements Unbinder {
	View cancelView;
	private BookmarkFolderSelectActivity target;

	protected BookmarkFolderSelectUnbinder(BookmarkFolderSelectActivity activity) {
		this.target = activity;
	}

	@Override
	public final void unbind() {
		if (target != null) {
			BookmarkFolderSelectActivity activity = target;
			activity.containerTreeView = null;
			activity.rootViewSelectFolder = null;
			// cancelView is not set by the constructor and must be assigned before unbind runs.
			cancelView.setOnClickListener(null);
			// Setting target to null makes any second unbind throw IllegalStateException.
			target = null;
		} else
			throw new IllegalStateException("Bindings already cleared.");
	}
}
