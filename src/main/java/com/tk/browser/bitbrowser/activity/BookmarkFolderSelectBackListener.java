/*
 * Sends a click on the bound view to BookmarkFolderSelectActivity.onBack. The debouncing base
 * class drops rapid repeat clicks.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookmarkFolderSelectBackListener extends DebouncingOnClickListener {
	final BookmarkFolderSelectActivity$$ViewBinder binder;
	final BookmarkFolderSelectActivity target;

	BookmarkFolderSelectBackListener(BookmarkFolderSelectActivity$$ViewBinder binder, BookmarkFolderSelectActivity activity) {
		this.binder = binder;
		target = activity;
	}

	@Override
	public void doClick(View view) {
		target.onBack();
	}

}
