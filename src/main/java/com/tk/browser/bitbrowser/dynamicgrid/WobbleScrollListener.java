/*
 * Scroll listener for the dynamic grid. Each onScroll records the visible window and compares it
 * with the previous one; while a cell is being dragged, it refreshes the neighbours and handles a
 * cell switch. It then starts or stops the wobble on visible children and forwards the event to
 * gridView.userScrollListener. State changes are mirrored into gridView.scrollState, and once the
 * list is idle with items visible, either the pending drag scroll or a waiting scroll finish is
 * handled.
 */
package com.tk.browser.bitbrowser.dynamicgrid;

import android.annotation.TargetApi;
import android.view.View;
import android.widget.AbsListView;

import com.tk.browser.bitbrowser.R;

class WobbleScrollListener implements AbsListView.OnScrollListener {
    final DynamicGridView gridView;
    private int firstVisibleItem;
    private int visibleItemCount;
    private int previousFirstVisibleItem;
    private int previousVisibleItemCount;
    private int scrollState;

    WobbleScrollListener(DynamicGridView gridView) {
        this.gridView = gridView;
        // -1 equals AbsListView.INVALID_POSITION, which onScroll treats as no previous window yet.
        previousFirstVisibleItem = -1;
        previousVisibleItemCount = -1;
    }

    /**
     * Called only when gridView.isPostHoneycomb() is true, since getRotation and setRotation need
     * API 11.
     */
    @TargetApi(11)
    private void updateWobble(int maxIndex) {
        for (int c = 0; c < maxIndex; c++) {
            final View view = gridView.getChildAt(c);
            if (view == null) {
                continue;
            }
            // While an item is mobile, the tag marks cells whose wobble has already started, so
            // later scroll events don't restart it; once mobileItemId is -1 again, rotated cells
            // are reset and untagged.
            if (gridView.mobileItemId != -1L && Boolean.TRUE != view.getTag(R.id.dgv_wobble_tag)) {
                // alternate the wobble direction between neighbouring cells
                if (c % 2 == 0) {
                    gridView.animateWobble(view);
                } else {
                    gridView.animateWobbleInverse(view);
                }
                view.setTag(R.id.dgv_wobble_tag, Boolean.TRUE);
            } else if (gridView.mobileItemId == -1L && view.getRotation() != 0.0f) {
                view.setRotation(0.0f);
                view.setTag(R.id.dgv_wobble_tag, false);
            }
        }
    }

    private void applyScrollEnd() {
        if (visibleItemCount > 0 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // A pending drag scroll takes precedence over waitingForScrollFinish, so only one of
            // them is handled per idle event.
            if (gridView.cellIsMobile && gridView.mobileScrolling) {
                gridView.handleMobileCellScroll();
            } else if (gridView.waitingForScrollFinish) {
                gridView.handleScrollFinished();
            }
        }
    }

    public void onFirstItemChanged() {
        if (this.firstVisibleItem == previousFirstVisibleItem) {
            return;
        }
        if (gridView.cellIsMobile && gridView.mobileItemId != -1L) {
            gridView.updateNeighborViewsForId(gridView.mobileItemId);
            gridView.handleCellSwitch();
        }
    }

    public void onVisibleRangeChanged() {
        if (firstVisibleItem + visibleItemCount == previousFirstVisibleItem + previousVisibleItemCount) {
            return;
        }
        if (gridView.cellIsMobile && gridView.mobileItemId != -1L) {
            gridView.updateNeighborViewsForId(gridView.mobileItemId);
            gridView.handleCellSwitch();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        this.visibleItemCount = visibleItemCount;
        // On the first call the previous values are -1, so they take the current ones and neither
        // change check fires.
        this.previousFirstVisibleItem = (previousFirstVisibleItem == AbsListView.INVALID_POSITION)
                ? this.firstVisibleItem
                : previousFirstVisibleItem;
        this.previousVisibleItemCount = (previousVisibleItemCount == AbsListView.INVALID_POSITION)
                ? this.visibleItemCount
                : previousVisibleItemCount;

        // Both checks compare against the window from the last call, and both may run
        // handleCellSwitch within the same event.
        onFirstItemChanged();
        onVisibleRangeChanged();

        previousFirstVisibleItem = this.firstVisibleItem;
        previousVisibleItemCount = this.visibleItemCount;

        if (gridView.isPostHoneycomb() && gridView.wobbleEnabled) {
            updateWobble(visibleItemCount);
        }

        if (gridView.userScrollListener != null) {
            gridView.userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        gridView.scrollState = scrollState;
        applyScrollEnd();
        if (gridView.userScrollListener != null) {
            gridView.userScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

}
