/*
 * Confirm handler for the clear-history dialog: it closes the dialog, empties the four in-memory
 * collections and the history store, and refreshes both adapters.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.Dialog;
import android.view.View;

class HistoryClearAllListener implements View.OnClickListener {

    final HistoryActivitya activity;
    final Dialog dialog;

    HistoryClearAllListener(HistoryActivitya activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.allItems.clear();
        activity.groups.clear();
        activity.groupItems.clear();
        activity.searchResults.clear();
        activity.historyDatabase.removeAllHistory();
        // Both adapters are notified after the clears so the search and grouped lists redraw
        // empty; skipping this would leave stale rows on screen.
        activity.searchAdapter.notifyDataSetChanged();
        activity.historyAdapter.notifyDataSetChanged();
    }
}
