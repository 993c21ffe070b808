/*
 * Orders download items by last-modified time, newest first, for use when sorting lists of them.
 */
package com.tk.browser.bitbrowser.fragment;

import com.tk.browser.bitbrowser.model.DownloadItem;

import java.util.Comparator;

class ModifiedTimeComparator implements Comparator {
	final DownloadFragment fragment;

	ModifiedTimeComparator(DownloadFragment fragment) {
		this.fragment = fragment;
	}

	// Newest first
	public int compareByLastModified(DownloadItem o1, DownloadItem o2) {
		// For times 100 and 200, comparing the 100 item with the 200 item computes
		// Long.compare(200, 100), which is positive, so the 200 item sorts first; Long.compare
		// avoids the overflow a subtraction could hit.
		return Long.compare(o2.getLastModified(), o1.getLastModified());
	}

	@Override
	public int compare(Object o1, Object o2) {
		// Arguments that aren't DownloadItem throw ClassCastException.
		return this.compareByLastModified((DownloadItem) o1, (DownloadItem) o2);
	}
}
