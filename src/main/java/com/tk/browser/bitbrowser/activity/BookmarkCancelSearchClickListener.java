/*
 * Debounced click listener that sends a click to BookmarkActivity.onClickCancelSearch. The
 * butterknife base class ignores clicks that arrive too soon after the last one, and the binder
 * field goes unused here.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BookmarkCancelSearchClickListener extends DebouncingOnClickListener {
	final BookmarkActivity$$ViewBinder binder;
	final BookmarkActivity activity;

	BookmarkCancelSearchClickListener(BookmarkActivity$$ViewBinder binder, BookmarkActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override public void doClick(View view) {
		activity.onClickCancelSearch();
	}
}
