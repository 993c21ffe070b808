/*
 * Acts on the bottom-sheet menu opened for one history entry. The open item finishes the activity
 * with that entry's URL, and the delete item removes the entry from memory and from storage. Show
 * and dismiss events do nothing.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.MenuItem;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.History;

class HistoryBottomSheetListener implements com.kennyc.bottomsheet.BottomSheetListener {

    final HistoryActivitya activity;
    final History siteItem;

    HistoryBottomSheetListener(HistoryActivitya activity, History siteItem) {
        this.activity = activity;
        this.siteItem = siteItem;
    }

    @Override
    public void onSheetShown() {

    }

    @Override
    public void onSheetItemSelected(MenuItem item) {
        // Item ids other than the two cases match nothing and have no effect.
        switch (item.getItemId()) {
            case R.id.historyOpen:
                activity.finishWithUrl(siteItem.getSiteURL(), true);
                break;
            // Drops the item from both in-memory lists, removes the stored row by URL, then
            // rebuilds the grouped list from the store.
            case R.id.historyDelete:
                // The list removals match through History.equals, while the store removal goes by
                // the URL string; initExpandableList then rebuilds the view from the updated
                // store.
                activity.allItems.remove(siteItem);
                activity.searchResults.remove(siteItem);
                activity.historyDatabase.removeHistory(siteItem.getSiteURL());
                activity.initExpandableList();
                break;
        }

    }

    @Override
    public void onSheetDismissed(int position) {

    }
}
