/*
 * Connects the swipeable tab-list dialog to TabManager and the activity. A swipe removes the tab's
 * row, its switcher view and its TabManager entry. A tap switches to that tab and closes the
 * dialog. The ListItem overrides cast to ListViewTarget and delegate to overloads with the same
 * names. Adapter positions are used directly as TabManager indices, so both lists must stay in the
 * same order.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.Dialog;

import com.tk.browser.bitbrowser.adapter.TabListAdapter;
import com.tk.browser.bitbrowser.controller.AlbumController;
import com.tk.browser.bitbrowser.controller.TabManager;
import com.tk.browser.bitbrowser.util.Logger;
import com.tk.browser.bitbrowser.view.swipe.ItemActionListener;
import com.tk.browser.bitbrowser.view.swipe.item.ListItem;
import com.tk.browser.bitbrowser.view.swipe.item.ListViewTarget;

class TabListActionListener implements ItemActionListener {
    final BrowserActivity activity;
    final TabListAdapter adapter;
    final Dialog dialog;

    TabListActionListener(final BrowserActivity activity, final TabListAdapter adapter, final Dialog dialog) {
        this.activity = activity;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public boolean isSwipeable(int pos) {
        // Every row can be swiped, including the only tab. That case is handled in removeTab by
        // opening a new tab.
        return true;
    }

    public void onItemSelected(ListViewTarget item, int position) {
    }

    public void removeTab(ListViewTarget item, int position) {
        // The adapter row is removed before any TabManager check, so the list shrinks even when
        // position is past the tab count.
        adapter.removeItem(position);

        // Reads the tab only when position is within TabManager's list.
        if (TabManager.getTabCount() > position && TabManager.getTab(position) instanceof AlbumController) {
            AlbumController removedAlbum = TabManager.getTab(position);

            // With a current tab and at least two tabs, another tab is left to show. Otherwise the
            // else branch replaces the closed tab with a new one.
            if (activity.currentAlbum != null && TabManager.getTabCount() > 1) {
                if (removedAlbum != activity.currentAlbum) {
                    activity.switcherContainer.removeView(removedAlbum.getAlbumView());
                    TabManager.removeTab(removedAlbum);
                } else {
                    activity.switcherContainer.removeView(removedAlbum.getAlbumView());
                    // The index is read before removal, so afterwards it points at the tab that
                    // moved into the closed one's place. Closing index 2 of 4 activates the old
                    // index 3, now at 2. Closing index 3 of 4 is clamped below to 2.
                    int toActivatePosition = TabManager.indexOfTab(removedAlbum);
                    TabManager.removeTab(removedAlbum);

                    if (toActivatePosition >= TabManager.getTabCount()) {
                        toActivatePosition = TabManager.getTabCount() - 1;
                    }

                    if (TabManager.getTabCount() > 0) {
                        activity.switchToTab(TabManager.getTab(toActivatePosition), false, false, false);
                    }

                }

                // Closes the dialog if the removal left TabManager empty.
                if (TabManager.getTabCount() == 0) {
                    dialog.dismiss();
                }
            } else {
                // This is the sole tab, or there is no current tab. The tab is dropped, a new one
                // is opened, and the dialog closes.
                activity.switcherContainer.removeView(removedAlbum.getAlbumView());
                TabManager.removeTab(removedAlbum);
                activity.addAlbumById(258);
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onItemSelected(ListItem item, int position) {
        switchToTab((ListViewTarget) item, position);
    }

    @Override
    public void removeTab(ListItem item, int position) {
        removeTab((ListViewTarget) item, position);
    }

    /**
     * Activates the tab at the tapped position, then closes the dialog.
     */
    public void switchToTab(ListViewTarget item, int position) {
        try {
            // An out-of-range position switches nothing, but the dialog still closes.
            if (TabManager.getTabCount() > position) {

                activity.switchToTab(TabManager.getTab(position), false, false, false);
                // Passes the newly selected tab's favicon to the activity right after the switch.
                activity.onFaviconReceived(TabManager.getTab(position).getFavIcon());

            }
        } catch (Exception e) {
            // Exceptions from switching or from reading the favicon are reported instead of
            // thrown, so the dismiss below still runs.
            Logger.reportException(e);
        }
        dialog.dismiss();
    }

    @Override
    public void switchToTab(ListItem item, int position) {
        switchToTab((ListViewTarget) item, position);
    }
}
