package com.tk.browser.bitbrowser.adapter;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final FileStorageAdapter adapter;
    final int position;

    ItemLongClickListener(FileStorageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        this.adapter.listener.onItemLongClick(this.position);

        // Consumes the long press, so no click follows to toggle the selection back.
        return true;
    }
}
