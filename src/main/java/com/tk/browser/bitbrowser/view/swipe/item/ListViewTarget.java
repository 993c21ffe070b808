/*
 * Adapts a ListView to ListItem by passing each call straight to it.
 */
package com.tk.browser.bitbrowser.view.swipe.item;

import android.view.View;
import android.widget.ListView;

/**
 * A ListView as the target of TouchDismissListener.
 */
public class ListViewTarget implements ListItem {

    private final ListView listView;

    public ListViewTarget(ListView listView) {
        this.listView = listView;
    }

    @Override
    public View getView() {
        return listView;
    }

    @Override
    public int pointToPosition(int x, int y) {
        return listView.pointToPosition(x, y);
    }

    @Override
    public View getChildAtPosition(int position) {
        // Children are only the visible rows, so position 12 with first visible 10 is child 2. An
        // off-screen position yields getChildAt's null.
        return listView.getChildAt(position - listView.getFirstVisiblePosition());
    }
}
