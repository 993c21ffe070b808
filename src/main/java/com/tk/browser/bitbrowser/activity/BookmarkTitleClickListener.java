/*
 * Handles a tap on a bookmark row's title. In edit mode it toggles that bookmark in
 * selectedBookmarks, redraws the list and refreshes the edit menu. Otherwise it opens the bookmark
 * through onBookmarkItemClicked.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import com.tk.browser.bitbrowser.database.Bookmark;

class BookmarkTitleClickListener implements View.OnClickListener
{


	final BookmarkAdapter adapter;

	final Bookmark bookmark;

	BookmarkTitleClickListener(BookmarkAdapter adapter, Bookmark bookmark)
	{
		this.adapter = adapter;
		this.bookmark = bookmark;
	}

	@Override
	public void onClick(View v) {

		if (adapter.activity.editMode)
		{
			if (adapter.activity.selectedBookmarks.size() > 0 &&
					adapter.activity.selectedBookmarks.containsValue(bookmark))
				adapter.activity.selectedBookmarks.remove("" + bookmark.getId());
			else
				adapter.activity.selectedBookmarks.put("" + bookmark.getId(), bookmark);
			// Redrawing the list runs getView again, which sets each row's checkbox from
			// selectedBookmarks so that the toggle becomes visible.
			adapter.activity.adapter.notifyDataSetChanged();
			adapter.activity.updateEditMenu();
		}
		else
			adapter.activity.onBookmarkItemClicked(bookmark);
	}
}
