/*
 * Sends a click on the bound view to BookmarkNewFolderActivity.onClickSelectParrentFolder. The
 * debouncing base class drops rapid repeat clicks.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookmarkNewFolderParentListener extends DebouncingOnClickListener {
	final BookmarkNewFolderActivity$$ViewBinder binder;
	final BookmarkNewFolderActivity target;

	BookmarkNewFolderParentListener(BookmarkNewFolderActivity$$ViewBinder binder, BookmarkNewFolderActivity activity) {
		this.binder = binder;
		target = activity;
	}

	@Override
	public void doClick(View view) {
		target.onClickSelectParrentFolder();
	}
}
