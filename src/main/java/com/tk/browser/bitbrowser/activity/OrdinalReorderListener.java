/*
 * Keeps home grid ordinals in step with a drag. onItemRemoved must run first to record the dragged
 * item. onItemMoved then renumbers the items in between, gives the recorded item the target
 * ordinal and sorts the list.
 */
package com.tk.browser.bitbrowser.activity;

import com.tk.browser.bitbrowser.database.HomeGridItem;
import com.tk.browser.bitbrowser.dynamicgrid.ItemChangeListener;

import java.util.Collections;
import java.util.List;

/**
 * Listener for recalculating item ordinals after ordinal have been changed
 */
class OrdinalReorderListener implements ItemChangeListener {
    final BrowserActivity activity;
    final List items;
    private HomeGridItem selected;
    OrdinalReorderListener(BrowserActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }
    @Override
    public void onItemRemoved(int position) {
        selected = (HomeGridItem) items.get(position);
    }
    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Moving from 1 to 3 sets the items at 3 and 2 to ordinals 2 and 1, then the dragged item
        // gets 3.
        if (fromPosition < toPosition) {
            for (int i = toPosition; i > fromPosition; i--) {
                ((HomeGridItem)items.get(i)).setOrdinal(i - 1);
            }
        } else if (fromPosition > toPosition) {
            for (int i = toPosition; i < fromPosition; i++) {
                ((HomeGridItem)items.get(i)).setOrdinal(i + 1);
            }
        }
        selected.setOrdinal(toPosition);
        Collections.sort(items, new OrdinalComparator(this));
    }
}
