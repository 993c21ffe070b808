/*
 * Tap listener for the home grid tiles.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;
import android.widget.AdapterView;

import com.tk.browser.bitbrowser.database.HomeGridItem;

import java.util.List;

/**
 * Opens the URL of the tapped home grid item. The position must index the same list the adapter
 * shows.
 */
class HomeGridItemClickListener implements AdapterView.OnItemClickListener {

	final BrowserActivity activity;

	final List list;

	HomeGridItemClickListener(BrowserActivity activity, List list)
	{
		this.activity = activity;
		this.list = list;
	}

	@Override
	public void onItemClick(
			AdapterView adapterView, View view, int index, long id)
	{
		// Each element must be a HomeGridItem, or the cast throws. The URL loads in the current
		// tab through updateAlbumUrl, the same call the omnibox uses when the user submits text.
		activity.updateAlbumUrl(
				((HomeGridItem) list.get(index)).getSiteURL());
	}

}
