/*
 * Implemented by the owner of the history list; both methods receive the History entry the event
 * came from.
 */
package com.tk.browser.bitbrowser.adapter;

import com.tk.browser.bitbrowser.database.History;

/**
 * Gets entry clicks and check changes along with the new checked state.
 */
public interface HistoryEntryListener {
    public void onEntryClick(final History entry);

    public void onEntryToggle(final History entry, boolean isChecked);
}
