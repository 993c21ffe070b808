package com.tk.browser.bitbrowser.fragment;

import com.tk.browser.bitbrowser.adapter.holder.CategoryClickCallback;
import com.tk.browser.bitbrowser.model.MenuItem2;

class MenuItemClickHandler implements CategoryClickCallback {
	final MenuGridFragment fragment;

	MenuItemClickHandler(MenuGridFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Without a listener, a click does nothing, including the item refresh.
	 */
	@Override
	public void onCategoryClick(MenuItem2 item) {
		if (fragment.menuSelectListener != null) {
			fragment.menuSelectListener.onMenuSelected(item.getId());
			fragment.menuAdapter.refreshItem(item);
		}
	}
}
