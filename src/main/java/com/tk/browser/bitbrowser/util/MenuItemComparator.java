package com.tk.browser.bitbrowser.util;

import com.tk.browser.bitbrowser.model.MenuItem2;

import java.util.Comparator;

final class MenuItemComparator implements Comparator<MenuItem2> {
	/**
	 * Ascending by index. The subtraction assumes indices are small enough not to overflow int.
	 */
	public int compareItems(MenuItem2 item1, MenuItem2 item2) {
		return item1.getIndex() - item2.getIndex();
	}

	@Override
	public int compare(MenuItem2 lhs, MenuItem2 rhs) {
		return compareItems(lhs, rhs);
	}
}
