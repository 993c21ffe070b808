/*
 * Raw Comparator that orders DownloadItem objects by last-modified time.
 */
package com.tk.browser.bitbrowser.fragment;

import com.tk.browser.bitbrowser.model.DownloadItem;

import java.util.Comparator;

class DownloadTabFragmentDateComparator implements Comparator {

    final DownloadTabFragment fragment;

    DownloadTabFragmentDateComparator(DownloadTabFragment downloadTabFragment) {
        this.fragment = downloadTabFragment;
    }

    // Newest first
    public int compareByLastModified(DownloadItem lhs, DownloadItem rhs) {
        // With lhs at 100 and rhs at 200 this returns 1, so the newer rhs sorts first; equal times
        // return 0.
        if (rhs.getLastModified() > lhs.getLastModified()) {
            return 1;
        }
        if (rhs.getLastModified() < lhs.getLastModified()) {
            return -1;
        }
        return 0;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        // Elements that are not DownloadItem throw ClassCastException.
        return compareByLastModified((DownloadItem) obj, (DownloadItem) obj2);
    }
}
