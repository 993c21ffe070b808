package com.tk.browser.bitbrowser.activity;

import android.app.Dialog;
import android.view.View;

import com.tk.browser.bitbrowser.controller.TabManager;

/**
 * Listener for clear all button
 */
class ClearAllTabsClickListener implements View.OnClickListener {
    final BrowserActivity activity;
    final Dialog dialog;
    ClearAllTabsClickListener(BrowserActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // Clear all tab contains in album queue
        TabManager.clearTabs();
        // removeAllViewsInLayout does not request a relayout itself. addAlbumById follows
        // right after.
        activity.switcherContainer.removeAllViewsInLayout();
        // 258 is the same value the other tab-closing paths pass.
        activity.addAlbumById(258);
        dialog.dismiss();
    }
}
