/*
 * Row tap listener that reports its bound position to the adapter's FileRowListener.
 */
package com.tk.browser.bitbrowser.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final FileStorageAdapter adapter;
    final int position;

    ItemClickListener(FileStorageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // There is no null check here, so the adapter's listener must be set before rows are
        // tapped.
        this.adapter.listener.onItemClick(this.position);
    }
}
