/*
 * Holds the child views of one bookmark row, looked up once at inflation. A recycled row can then
 * be rebound without calling findViewById again.
 */
package com.tk.browser.bitbrowser.activity;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class BookmarkViewHolder
{
	final BookmarkAdapter adapter;

	CheckBox checkBox;

	ImageView thumbnail;

	TextView titleView;

	TextView urlView;

	ImageView removeButton;

	ImageView dragHandle;

	ImageView folderArrow;

	BookmarkViewHolder(BookmarkAdapter adapter)
	{
		this.adapter = adapter;
	}
}
