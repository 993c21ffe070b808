/*
 * Turns a tap on an expandable history row into onEntryClicked on the adapter's HistoryListener,
 * for the entry the row was bound with.
 */
package com.tk.browser.bitbrowser.adapter;

import android.view.View;

import com.tk.browser.bitbrowser.database.History;

class GroupClickListener implements View.OnClickListener {
    final HistoryExpandableAdapter adapter;
    final History entry;

    GroupClickListener(HistoryExpandableAdapter adapter, History entry) {
        this.adapter = adapter;
        this.entry = entry;
    }
    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onEntryClicked(entry);
        }
    }

}
