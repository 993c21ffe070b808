/*
 * Offset step that, on each onStep, schedules a SwapPreDrawListener holding the current mobile
 * view, then points the grid's mobileView at the view for mobileItemId.
 */
package com.tk.browser.bitbrowser.dynamicgrid;

import android.view.ViewTreeObserver;

class SwapAnimator implements OffsetListener {

    private final static boolean assertionsOff = !DynamicGridView.class.desiredAssertionStatus();
    final DynamicGridView gridView;
    int deltaY;
    int deltaX;

    public SwapAnimator(DynamicGridView gridView, int deltaY, int deltaX) {
        this.gridView = gridView;
        this.deltaY = deltaY;
        this.deltaX = deltaX;
    }

    @Override
    public void onStep(int fromPosition, int toPosition) {
        if (!assertionsOff && gridView.mobileView == null) {
            throw new AssertionError();
        }
        ViewTreeObserver vto = gridView.getViewTreeObserver();
        // The old view must be captured before the reassignment below, so the listener can make it
        // visible again while the new one stays hidden.
        vto.addOnPreDrawListener(new SwapPreDrawListener(this, gridView.mobileView, fromPosition, toPosition));
        gridView.mobileView = gridView.getViewForId(gridView.mobileItemId);
    }
}
