package com.tk.browser.bitbrowser.adapter;

import android.view.View;

import com.tk.browser.bitbrowser.database.History;

class GroupLongClickListener implements View.OnLongClickListener {
    final HistoryExpandableAdapter adapter;
    final History entry;
    GroupLongClickListener(HistoryExpandableAdapter adapter, History entry) {
        this.adapter = adapter;
        this.entry = entry;
    }
    @Override
    public boolean onLongClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onEntryLongClicked(entry);
        }
        // Returning true consumes the long press, so no click follows it and the menu stays open.
        return true;
    }
}
