package com.tk.browser.bitbrowser.dynamicgrid;

/**
 * Receives removals and moves; onItemMoved takes the new position before the old one.
 */
public interface ItemChangeListener {

    void onItemRemoved(int itemPosition);

    void onItemMoved(int newPosition, int oldPosition);
}
