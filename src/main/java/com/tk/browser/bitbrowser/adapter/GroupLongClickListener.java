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
        // Returning false leaves the long press unconsumed, so the view may still go on to treat
        // it as a click.
        return false;
    }
}
