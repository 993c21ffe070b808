/*
 * Offset step that adds its fixed deltas to the grid's totalOffsetX and totalOffsetY at once,
 * ignoring both positions and touching no view.
 */
package com.tk.browser.bitbrowser.dynamicgrid;

class OffsetAnimator implements OffsetListener {

    final DynamicGridView gridView;

    private int deltaY;
    private int deltaX;

    public OffsetAnimator(DynamicGridView gridView, int deltaY, int deltaX) {
        this.gridView = gridView;
        this.deltaY = deltaY;
        this.deltaX = deltaX;
    }

    @Override
    public void onStep(int fromPosition, int toPosition) {
        gridView.totalOffsetX += this.deltaX;
        gridView.totalOffsetY += this.deltaY;
    }
}
