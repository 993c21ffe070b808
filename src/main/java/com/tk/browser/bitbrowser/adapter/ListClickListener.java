/*
 * Turns a tap on a flat history row into onEntryClick on the HistoryListAdapter's listener, using
 * the entry the row was bound to.
 */
package com.tk.browser.bitbrowser.adapter;

import android.view.View;

import com.tk.browser.bitbrowser.database.History;

class ListClickListener implements View.OnClickListener {
    final HistoryListAdapter adapter;
    final History entry;

    ListClickListener(HistoryListAdapter adapter, History entry) {
        this.adapter = adapter;
        this.entry = entry;
    }
    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onEntryClick(entry);
        }
    }
}
