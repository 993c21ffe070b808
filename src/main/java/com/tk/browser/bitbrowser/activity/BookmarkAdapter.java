/*
 * Supplies one list row for each entry in the activity's bookmarks list. Rows are inflated from
 * item_bookmark, and recycled rows are reused through a BookmarkViewHolder stored as the view tag.
 * Each bind sets the row up for edit mode or view mode. Edit mode shows the checkbox, remove
 * button and drag handle, with the checkbox reflecting selectedBookmarks. View mode hides them and
 * shows a folder arrow for folder entries. Each bind then attaches new checked, title and URL
 * listeners tied to that row's bookmark, and these update selectedBookmarks or open the bookmark.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.Bookmark;
import com.tk.browser.bitbrowser.util.FontUtils;

public class BookmarkAdapter extends BaseAdapter
{
	final BookmarkActivity activity;

	public BookmarkAdapter(BookmarkActivity bookmarkActivity)
	{
		this.activity = bookmarkActivity;
	}

	@Override
	public final int getCount() {
		// The count is read straight from activity.bookmarks, so notifyDataSetChanged must follow
		// any change to that list.
		return activity.bookmarks.size();
	}

	@Override
	public final Object getItem(int index)
	{
		return null;
	}

	@Override
	public final long getItemId(int index) {
		return 0;
	}

	@Override
	public View getView(int index,View view,ViewGroup parent)
	{
		// The cast means activity.bookmarks must hold only Bookmark objects.
		final Bookmark bookmark = (Bookmark) activity.bookmarks.get(index);
		BookmarkViewHolder viewHolder;
		if (view == null)
		{
			// Passing parent with attachToRoot false gives the row its layout params from the
			// parent without adding it to the parent.
			view = ((Activity)activity.context).getLayoutInflater().inflate(R.layout.item_bookmark,parent,false);
			viewHolder = new BookmarkViewHolder(this);
			viewHolder.checkBox = (CheckBox)view.findViewById(R.id.text);
			viewHolder.thumbnail = (ImageView)view.findViewById(R.id.bookmarkThumb);
			viewHolder.titleView = (TextView)view.findViewById(R.id.bookmarkTitle);
			viewHolder.urlView = (TextView)view.findViewById(R.id.bookmarkURL);
			viewHolder.removeButton = (ImageView)view.findViewById(R.id.click_remove);
			viewHolder.dragHandle = (ImageView)view.findViewById(R.id.drag_handle);
			viewHolder.folderArrow = (ImageView)view.findViewById(R.id.folderArrow);
			view.setTag(viewHolder);
		}
		else
		{
			viewHolder = (BookmarkViewHolder)view.getTag();
		}

		// A recycled row still holds the previous bookmark's listener: drop it before setChecked.
		viewHolder.checkBox.setOnCheckedChangeListener(null);
		if (activity.editMode)
		{
			viewHolder.checkBox.setVisibility(View.VISIBLE);
			viewHolder.removeButton.setVisibility(View.VISIBLE);
			viewHolder.dragHandle.setVisibility(View.VISIBLE);
			viewHolder.folderArrow.setVisibility(View.GONE);
			viewHolder.checkBox.setEnabled(true);
			viewHolder.removeButton.setEnabled(true);
			viewHolder.dragHandle.setEnabled(true);
			// Selection is found by value through containsValue, which relies on Bookmark.equals.
			// The size check skips that scan when nothing is selected.
			if (activity.selectedBookmarks.size() > 0 &&
					activity.selectedBookmarks.containsValue(bookmark))
			{
				viewHolder.checkBox.setChecked(true);
			}
			else
				viewHolder.checkBox.setChecked(false);
		}
		else
		{
			viewHolder.checkBox.setVisibility(View.GONE);
			viewHolder.removeButton.setVisibility(View.GONE);
			viewHolder.dragHandle.setVisibility(View.GONE);
			if (bookmark.getType() == 3)
				viewHolder.folderArrow.setVisibility(View.VISIBLE);
			else
				viewHolder.folderArrow.setVisibility(View.GONE);
			viewHolder.checkBox.setEnabled(false);
			viewHolder.removeButton.setEnabled(false);
			viewHolder.dragHandle.setEnabled(false);
		}

		// type 3 is a folder entry
		if (bookmark.getType() == 3)
		{
			viewHolder.urlView.setVisibility(View.GONE);
			viewHolder.titleView.setText(bookmark.getFolderName());
			viewHolder.thumbnail.setImageResource(R.drawable.tk_bookmark_folder);
		}
		else
		{
			// The URL view is made visible again because a recycled row may come from a folder
			// entry that hid it.
			viewHolder.urlView.setVisibility(View.VISIBLE);
			viewHolder.titleView.setText(bookmark.getTitle());
			viewHolder.urlView.setText(bookmark.getSiteURI());
			viewHolder.thumbnail.setImageResource(R.drawable.ic_launcher);
		}

		// The new listener is attached only after setChecked, so the checked state set above never
		// reaches a BookmarkCheckedListener and cannot change selectedBookmarks.
		viewHolder.checkBox.setOnCheckedChangeListener(new BookmarkCheckedListener(this,bookmark));
		viewHolder.titleView.setOnClickListener(new BookmarkTitleClickListener(this,bookmark));
		viewHolder.urlView.setOnClickListener(new BookmarkUrlClickListener(this,bookmark));

		// Apply font to views
		FontUtils.applyFont(viewHolder.titleView,0);
		FontUtils.applyFont(viewHolder.urlView,0);

		return view;
	}
}
