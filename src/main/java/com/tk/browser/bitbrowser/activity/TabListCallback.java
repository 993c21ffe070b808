/*
 * Applies actions from the tabs dialog's list to the open tabs. onTabClose first drops the row
 * from the adapter, then removes the tab's view and its TabManager entry. If the closed tab was
 * current, the tab now at its index, or the last one, becomes current. When no album is current or
 * only one tab exists, the activity adds an album by id 258 and the dialog closes. onTabSelect
 * switches to the chosen tab, updates the favicon and always closes the dialog.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.Dialog;

import com.tk.browser.bitbrowser.adapter.TabActionListener;
import com.tk.browser.bitbrowser.adapter.TabListAdapter;
import com.tk.browser.bitbrowser.controller.AlbumController;
import com.tk.browser.bitbrowser.controller.TabManager;
import com.tk.browser.bitbrowser.util.Logger;

/**
 * Listener for tab list actions on tabs dialog
 */
class TabListCallback implements TabActionListener {
    final BrowserActivity activity;
    final TabListAdapter adapter;
    final Dialog dialog;
    TabListCallback(BrowserActivity activity, TabListAdapter adapter, Dialog dialog) {
        this.activity = activity;
        this.adapter = adapter;
        this.dialog = dialog;
    }
    @Override
    public void onTabClose(int position) {
        adapter.removeItem(position);
        adapter.notifyDataSetChanged();
        // A position at or beyond the tab count removes nothing from TabManager.
        if (TabManager.getTabCount() > position) {
            if (TabManager.getTab(position) instanceof AlbumController) {
                AlbumController closedAlbum = TabManager.getTab(position);
                if (activity.currentAlbum != null && TabManager.getTabCount() > 1) {
                    if (closedAlbum != activity.currentAlbum) {
                        // Simply remove closed tab from list
                        // if current selected album not same with closed album
                        activity.switcherContainer.removeView(closedAlbum.getAlbumView());
                        TabManager.removeTab(closedAlbum);
                    } else {
                        activity.switcherContainer.removeView(closedAlbum.getAlbumView());

                        // The index is read before removal to find the neighbour. Closing index 2
                        // of 4 shows the tab that moved into index 2. Closing index 3 of 4 clamps
                        // to 2, the new last tab.
                        int closeTabIndex = TabManager.indexOfTab(closedAlbum);
                        TabManager.removeTab(closedAlbum);
                        if (closeTabIndex >= TabManager.getTabCount()) {
                            closeTabIndex = TabManager.getTabCount() - 1;
                        }
                        // When a tab has been closed then show adjacent tab
                        // depending on close tab position at the tab list
                        activity.switchToTab(TabManager.getTab(closeTabIndex),
                                false, false, false);
                    }

                    // Dismiss tabs dialog if closed all tab
                    if (TabManager.getTabCount() == 0) {
                        dialog.dismiss();
                    }
                } else {
                    // Remove the tab and reset the album state
                    activity.switcherContainer.removeView(closedAlbum.getAlbumView());
                    TabManager.removeTab(closedAlbum);
                    activity.addAlbumById(258);
                    dialog.dismiss();
                }
            }
        }
    }
    @Override
    public void onTabSelect(int position) {
        try {
            // The switch and the favicon update both read the tab at position; any exception is
            // reported, and the dialog still closes below.
            if (TabManager.getTabCount() > position) {
                activity.switchToTab(TabManager.getTab(position), false, false, false);
                activity.onFaviconReceived(TabManager.getTab(position).getFavIcon());
            }
        } catch (Exception e) {
            Logger.reportException(e);
        }
        dialog.dismiss();
    }
}
