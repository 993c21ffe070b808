/*
 * Forwards a bookmark toggle on an expandable history row to the adapter's HistoryListener through
 * onEntryChecked, with the entry fixed at construction.
 */
package com.tk.browser.bitbrowser.adapter;

import android.widget.CompoundButton;

import com.tk.browser.bitbrowser.database.History;

class GroupCheckListener implements CompoundButton.OnCheckedChangeListener {
    final HistoryExpandableAdapter adapter;
    final History entry;
    GroupCheckListener(HistoryExpandableAdapter adapter, History entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The listener is read when the event fires, so a setListener() call made after binding
        // still takes effect.
        if (adapter.listener != null) {
            adapter.listener.onEntryChecked(entry, isChecked);
        }
    }
}
