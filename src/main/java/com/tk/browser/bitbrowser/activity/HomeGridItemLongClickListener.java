/*
 * Long-press listener for the home grid tiles. Each list element must be a HomeGridItem, or the
 * cast throws.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;
import android.widget.AdapterView;

import com.tk.browser.bitbrowser.database.HomeGridItem;

import java.util.List;

/**
 * A long press opens the grid menu for the item at that position in the list.
 */
class HomeGridItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final BrowserActivity activity;

	final List list;

	HomeGridItemLongClickListener(BrowserActivity activity, List list)
	{
		this.activity = activity;
		this.list = list;
	}

	@Override
	public boolean onItemLongClick(AdapterView adapterView,View view,int index,long id)
	{
		// The menu receives the item itself, not its position.
		activity.showGridMenu((HomeGridItem)list.get(index));
		// Returning true consumes the long press, so no click follows it.
		return true;
	}
}
