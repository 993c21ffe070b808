/*
 * Callbacks through which TouchDismissListener hands row gestures back to whoever owns the list.
 */
package com.tk.browser.bitbrowser.view.swipe;

import com.tk.browser.bitbrowser.view.swipe.item.ListItem;

/**
 * What TouchDismissListener reports: a tapped row (onItemSelected) and a row swiped away
 * (removeTab). switchToTab selects a row the same way a tap does.
 */
public interface ItemActionListener {

    /**
     * Asked before a drag becomes a swipe; false leaves that row's drag to the list.
     */
    boolean isSwipeable(int position);

    void onItemSelected(ListItem item, int position);

    void removeTab(ListItem item, int position);

    void switchToTab(ListItem item, int position);
}
