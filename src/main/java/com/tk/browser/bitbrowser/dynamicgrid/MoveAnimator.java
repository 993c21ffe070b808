/*
 * Offset step that, on each onStep call, registers a fresh MovePreDrawListener on the grid's view
 * tree, so the offset and reorder work waits until the next frame is about to draw.
 */
package com.tk.browser.bitbrowser.dynamicgrid;

import android.view.ViewTreeObserver;

class MoveAnimator implements OffsetListener {

    final DynamicGridView gridView;

    int deltaY;
    int deltaX;

    public MoveAnimator(DynamicGridView gridView, int deltaY, int deltaX) {
        this.gridView = gridView;
        this.deltaY = deltaY;
        this.deltaX = deltaX;
    }

    @Override
    public void onStep(int fromPosition, int toPosition) {
        ViewTreeObserver vto = gridView.getViewTreeObserver();
        vto.addOnPreDrawListener(new MovePreDrawListener(this, fromPosition, toPosition));
    }
}
