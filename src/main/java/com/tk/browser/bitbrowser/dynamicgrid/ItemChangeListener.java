package com.tk.browser.bitbrowser.dynamicgrid;

/**
 * Receives removals and moves; onItemMoved takes the old position before the new one.
 */
public interface ItemChangeListener {

    void onItemRemoved(int itemPosition);

    void onItemMoved(int fromPosition, int toPosition);
}
