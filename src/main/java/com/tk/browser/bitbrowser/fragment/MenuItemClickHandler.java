/*
 * Click callback for the menu grid: it passes the tapped item's id to the fragment's selection
 * listener, then asks the adapter to refresh that item.
 */
package com.tk.browser.bitbrowser.fragment;

import com.tk.browser.bitbrowser.adapter.holder.CategoryClickCallback;
import com.tk.browser.bitbrowser.model.MenuPanelItem;

class MenuItemClickHandler implements CategoryClickCallback {
	final MenuGridFragment fragment;

	MenuItemClickHandler(MenuGridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCategoryClick(MenuPanelItem item) {
		// With no listener set, the tap is ignored and the item isn't refreshed either.
		if (fragment.menuSelectListener != null) {
			fragment.menuSelectListener.onMenuSelected(item.getId());
			// Runs after the listener call, so the redraw happens once the listener has returned.
			fragment.menuAdapter.refreshItem(item);
		}
	}
}
