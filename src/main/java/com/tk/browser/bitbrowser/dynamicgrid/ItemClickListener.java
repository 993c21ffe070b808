/*
 * Callback pair for taps and long presses on a grid item.
 */
package com.tk.browser.bitbrowser.dynamicgrid;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View view, int position, long id);

    void onItemLongClick(View view, int position, long id);
}
