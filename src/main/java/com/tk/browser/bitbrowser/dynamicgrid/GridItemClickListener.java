/*
 * Routes AdapterView's click callback to the grid's own method; DynamicGridView.init installs it,
 * so the grid can filter taps before the caller's listener sees them.
 */
package com.tk.browser.bitbrowser.dynamicgrid;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes grid taps to the DynamicGridView, which ignores them in edit mode.
 */
class GridItemClickListener implements AdapterView.OnItemClickListener {
    final DynamicGridView gridView;

    GridItemClickListener(DynamicGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        gridView.onGridItemClick(parent, view, position, id);
    }
}
