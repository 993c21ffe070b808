/*
 * Undoes the view binding of a BookmarkNewFolderActivity. unbind first checks that it has not
 * already run, and then unbindViews sets the activity's view fields to null and removes the click
 * listeners from the create, parent and back views.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.Unbinder;

public class BookmarkNewFolderUnbinder implements Unbinder {
	View createView;
	View parentView;
	View backView;
	private BookmarkNewFolderActivity target;

	protected BookmarkNewFolderUnbinder(BookmarkNewFolderActivity target) {
		this.target = target;
	}

	/**
	 * createView, parentView and backView must all be assigned before this runs.
	 */
	protected void unbindViews(BookmarkNewFolderActivity target) {
		target.rootViewNewFolder = null;
		target.editTextFolderName = null;
		createView.setOnClickListener(null);
		target.imbCreate = null;
		parentView.setOnClickListener(null);
		target.editTextFolderParrent = null;
		backView.setOnClickListener(null);
	}

	@Override
	public final void unbind() {
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			unbindViews(target);
			// Clearing target after unbindViews makes any later unbind throw instead of touching
			// the views again.
			target = null;
		}
	}
}
