package com.tk.browser.bitbrowser.view.swipe.item;

import android.view.View;

/**
 * A list of rows that TouchDismissListener can swipe.
 */
public interface ListItem {

    /**
     * The list view itself.
     */
    View getView();

    /**
     * Position of the row at the given point of the list, or -1.
     */
    int pointToPosition(int x, int y);

    /**
     * The shown row for a position, or null when it is off screen.
     */
    View getChildAtPosition(int position);
}
