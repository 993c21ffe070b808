/*
 * Listener for the icon on a file row.
 */
package com.tk.browser.bitbrowser.adapter;

import android.view.View;

class ItemIconClickListener implements View.OnClickListener {
    final FileStorageAdapter adapter;
    final int position;

    ItemIconClickListener(FileStorageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With nothing selected, an icon tap acts as a long press; once any row is selected, it
        // acts as a plain tap on that position.
        if (this.adapter.selectedItems.size() == 0) {
            this.adapter.listener.onItemLongClick(this.position);
        } else {
            this.adapter.listener.onItemClick(this.position);
        }
    }
}
