/*
 * Orders menu items by ascending index; indices 5 and 2 give 3, so the item with index 2 sorts
 * first.
 */
package com.tk.browser.bitbrowser.util;

import com.tk.browser.bitbrowser.model.MenuPanelItem;

import java.util.Comparator;

final class MenuItemComparator implements Comparator<MenuPanelItem> {
	public int compareItems(MenuPanelItem item1, MenuPanelItem item2) {
		return item1.getIndex() - item2.getIndex();
	}

	@Override
	public int compare(MenuPanelItem lhs, MenuPanelItem rhs) {
		return compareItems(lhs, rhs);
	}
}
