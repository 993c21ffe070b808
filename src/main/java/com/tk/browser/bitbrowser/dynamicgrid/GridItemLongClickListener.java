/*
 * Does the same for long presses: installed in DynamicGridView.init, it returns the grid's answer,
 * and true consumes the press so no click follows.
 */
package com.tk.browser.bitbrowser.dynamicgrid;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes grid long presses to the DynamicGridView, which lifts the cell in edit mode.
 */
class GridItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final DynamicGridView gridView;

    GridItemLongClickListener(DynamicGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return gridView.onGridItemLongClick(parent, view, position, id);
    }
}
