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

        // Returning false leaves the long press unconsumed, so the view may also deliver a click.
        return false;
    }
}
