/*
 * One-shot pre-draw callback for a swap step: it adds the owner's deltas to the grid offsets, runs
 * the reorder animation, shows the previously mobile view and hides the current one.
 */
package com.tk.browser.bitbrowser.dynamicgrid;

import android.view.View;
import android.view.ViewTreeObserver;

class SwapPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final SwapAnimator owner;
    private final View view;
    private final int fromPosition;
    private final int toPosition;

    SwapPreDrawListener(SwapAnimator owner, View view, int fromPosition, int toPosition) {
        this.owner = owner;
        this.view = view;
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }

    @Override
    public boolean onPreDraw() {
        owner.gridView.getViewTreeObserver().removeOnPreDrawListener(this);

        owner.gridView.totalOffsetX += owner.deltaX;
        owner.gridView.totalOffsetY += owner.deltaY;

        owner.gridView.animateReorder(fromPosition, toPosition);

        view.setVisibility(View.VISIBLE);
        // Unlike the captured view, the current mobileView can be null here, and then nothing is
        // hidden.
        if (owner.gridView.mobileView != null) {
            owner.gridView.mobileView.setVisibility(View.INVISIBLE);
        }
        return true;
    }
}
