/*
 * Orders home grid items by ascending ordinal, so OrdinalReorderListener can sort the shortcut
 * list after a move.
 */
package com.tk.browser.bitbrowser.activity;

import com.tk.browser.bitbrowser.database.HomeGridItem;

import java.util.Comparator;

/**
 * Comparator for compare relative position with other items on grid view
 */
class OrdinalComparator implements Comparator {
    final OrdinalReorderListener outer;
    OrdinalComparator(OrdinalReorderListener listener) {
        outer = listener;
    }
    /**
     * Returns only -1, 1 or 0: ordinals 2 and 5 give -1, 5 and 2 give 1, equal ordinals give 0.
     */
    public int compareOrdinal(HomeGridItem item1, HomeGridItem item2) {
        if (item1.getOrdinal() < item2.getOrdinal()) {
            return -1;
        } else if (item1.getOrdinal() > item2.getOrdinal()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Raw Comparator: any element that is not a HomeGridItem fails here with
        // ClassCastException.
        return compareOrdinal((HomeGridItem) o1, (HomeGridItem) o2);
    }
}
