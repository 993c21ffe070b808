/*
 * Callback for taps and long presses on a file row, identified by its position.
 */
package com.tk.browser.bitbrowser.adapter;

public interface FileRowListener {
    void onItemClick(int position);

    void onItemLongClick(int position);
}
