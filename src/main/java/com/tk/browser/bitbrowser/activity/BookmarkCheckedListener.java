/*
 * Keeps the activity's selectedBookmarks in step with one row's checkbox, using the bookmark id as
 * a string key, then refreshes the edit menu.
 */
package com.tk.browser.bitbrowser.activity;

import android.widget.CompoundButton;

import com.tk.browser.bitbrowser.database.Bookmark;

class BookmarkCheckedListener implements CompoundButton.OnCheckedChangeListener
{
	final BookmarkAdapter adapter;

	final Bookmark bookmark;

	BookmarkCheckedListener(BookmarkAdapter adapter, Bookmark bookmark)
	{
		this.adapter = adapter;
		this.bookmark = bookmark;
	}

	@Override
	public void onCheckedChanged(
			CompoundButton compoundButton, boolean isChecked)
	{
		// A second check of the same bookmark replaces the entry under the same key, and
		// unchecking an id that is not present has no effect.
		if (isChecked)
			adapter.activity.selectedBookmarks.put("" + bookmark.getId(), bookmark);
		else
			adapter.activity.selectedBookmarks.remove("" + bookmark.getId());

		adapter.activity.updateEditMenu();
	}
}
