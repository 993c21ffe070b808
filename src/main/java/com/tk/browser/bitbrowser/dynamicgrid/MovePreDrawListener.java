/*
 * Runs once before the next draw after a move step: it adds the owner's deltas to the grid's
 * running offsets and starts the reorder animation. It then moves the hidden state from the old
 * mobile view to the view now bound to mobileItemId.
 */
package com.tk.browser.bitbrowser.dynamicgrid;

import android.view.View;
import android.view.ViewTreeObserver;

class MovePreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    /**
     * The assertion checks below run only when assertions are enabled for DynamicGridView.
     */
    private final static boolean assertionsOff = !DynamicGridView.class.desiredAssertionStatus();
    final MoveAnimator owner;
    private final int fromPosition;
    private final int toPosition;

    MovePreDrawListener(MoveAnimator owner, int fromPosition, int toPosition) {
        this.owner = owner;
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first keeps this a one-shot callback; otherwise it would repeat on every
        // frame.
        owner.gridView.getViewTreeObserver().removeOnPreDrawListener(this);
        owner.gridView.totalOffsetX += owner.deltaX;
        owner.gridView.totalOffsetY += owner.deltaY;

        owner.gridView.animateReorder(fromPosition, toPosition);

        if (!assertionsOff && owner.gridView.mobileView == null) {
            throw new AssertionError();
        }
        // show the previous mobile view
        owner.gridView.mobileView.setVisibility(View.VISIBLE);

        owner.gridView.mobileView = owner.gridView.getViewForId(
                owner.gridView.mobileItemId
        );

        if (!assertionsOff && owner.gridView.mobileView == null) {
            throw new AssertionError();
        }
        // hide the view that now holds the mobile item
        owner.gridView.mobileView.setVisibility(View.INVISIBLE);

        return true;
    }
}
