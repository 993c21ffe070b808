/*
 * Undoes the view bindings of a BookmarkActivity. It removes click listeners from the views kept
 * in this object's fields and nulls the activity's view fields, including the list, search box,
 * menus and labels that have no listener here. Every View field must be set before unbind, because
 * each is dereferenced. unbind runs once: it clears the activity reference, so a later call throws
 * IllegalStateException.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.Unbinder;

public class BookmarkActivityUnbinder implements Unbinder {
	View cancelSearchView;
	View clearBookmarkView;
	View deleteSelectedView;
	View deleteCancelView;
	View editBookmarkView;
	View newFolderView;
	View backParentView;
	View clearSelectedView;
	View backView;
	private BookmarkActivity activity;

	protected BookmarkActivityUnbinder(BookmarkActivity activity) {
		this.activity = activity;
	}

	protected void unbindViews(BookmarkActivity target) {
		target.rootViewBookmark = null;
		target.listViewBookmark = null;
		target.autoSearchHistory = null;
		cancelSearchView.setOnClickListener(null);
		target.btnCancelSearch = null;
		clearBookmarkView.setOnClickListener(null);
		target.imbClearBookmark = null;
		target.layoutBottomMenu = null;
		deleteSelectedView.setOnClickListener(null);
		target.butDeleteSelectedBookmark = null;
		deleteCancelView.setOnClickListener(null);
		target.butDeleteCancel = null;
		target.layoutFolderPath = null;
		editBookmarkView.setOnClickListener(null);
		target.imbEditBookmark = null;
		newFolderView.setOnClickListener(null);
		target.imbNewBookmarkFolder = null;
		target.tvFolderPath = null;
		backParentView.setOnClickListener(null);
		target.buttonBackParent = null;
		target.topbar_menu_right = null;
		target.topbar_menu_selected = null;
		target.whitelist_empty = null;
		target.layoutNoHistory = null;
		// The clear-selected and back views only lose their listeners; no activity field is nulled
		// for them.
		clearSelectedView.setOnClickListener(null);
		backView.setOnClickListener(null);
	}

	@Override public final void unbind() {
		if (activity == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		unbindViews(activity);
		activity = null;
	}
}
