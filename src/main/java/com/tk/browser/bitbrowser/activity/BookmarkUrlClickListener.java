/*
 * Handles a tap on a row's URL the same way the title listener does: in edit mode it toggles the
 * bookmark's selection and redraws the list, and otherwise it opens the bookmark. Unlike the title
 * listener, it does not call updateEditMenu.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import com.tk.browser.bitbrowser.database.Bookmark;

class BookmarkUrlClickListener implements View.OnClickListener
{
	final BookmarkAdapter adapter;

	final Bookmark bookmark;

	BookmarkUrlClickListener(BookmarkAdapter adapter, Bookmark bookmark)
	{
		this.adapter = adapter;
		this.bookmark = bookmark;
	}

	@Override
	public void onClick(View v)
	{
		if (adapter.activity.editMode)
		{
			if (adapter.activity.selectedBookmarks.size() > 0 &&
					adapter.activity.selectedBookmarks.containsValue(bookmark))
				adapter.activity.selectedBookmarks.remove("" + bookmark.getId());
			else
				adapter.activity.selectedBookmarks.put("" + bookmark.getId(), bookmark);
			// During the rebind, the checkbox listener is removed before setChecked, so showing
			// the new selection fires no checked-change callback.
			adapter.activity.adapter.notifyDataSetChanged();
		}
		else
			adapter.activity.onBookmarkItemClicked(bookmark);
	}
}
