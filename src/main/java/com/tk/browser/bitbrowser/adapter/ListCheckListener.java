/*
 * Reports a bookmark checkbox change in the flat history list as onEntryToggle on the
 * HistoryListAdapter's listener, for the entry fixed at construction; nothing happens while no
 * listener is set.
 */
package com.tk.browser.bitbrowser.adapter;

import android.widget.CompoundButton;

import com.tk.browser.bitbrowser.database.History;

class ListCheckListener implements CompoundButton.OnCheckedChangeListener {
    final HistoryListAdapter adapter;
    final History entry;
    ListCheckListener(HistoryListAdapter adapter, History entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (adapter.listener != null) {
            adapter.listener.onEntryToggle(entry, isChecked);
        }
    }
}
