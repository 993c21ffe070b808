/*
 * Scroll listener that sets TouchDismissListener's enabled flag, so a sideways drag during a
 * finger-driven scroll starts no swipe.
 */
package com.tk.browser.bitbrowser.view.swipe;

import android.widget.AbsListView;

/**
 * Turns swiping off while the list is scrolled by touch.
 */
class SwipeScrollListener implements AbsListView.OnScrollListener {
    final TouchDismissListener listener;

    SwipeScrollListener(TouchDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Idle and fling both turn swipes back on; only a finger scroll turns them off.
        listener.setEnabled(scrollState != AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
