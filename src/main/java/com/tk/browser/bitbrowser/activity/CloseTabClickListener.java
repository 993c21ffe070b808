/*
 * Closes the current tab: its view leaves the switcher container, TabManager drops it, the
 * activity adds an album by id 258 and the bottom panel collapses. With no current album a click
 * does nothing.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import com.tk.browser.bitbrowser.controller.TabManager;

/**
 * Listener for close current tab button
 */
class CloseTabClickListener implements View.OnClickListener {
    final BrowserActivity activity;
    CloseTabClickListener(BrowserActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if (activity.currentAlbum != null) {
            activity.switcherContainer.removeView(activity.currentAlbum.getAlbumView());
            TabManager.removeTab(activity.currentAlbum);
            activity.addAlbumById(258);
            activity.collapseBottomPanel();
        }
    }
}
