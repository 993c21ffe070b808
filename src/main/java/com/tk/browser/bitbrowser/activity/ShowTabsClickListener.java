/*
 * Turns a tap into three calls on the given BrowserActivity: hide the omnibox keyboard, collapse
 * the bottom panel, then show the tabs dialog.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import com.tk.browser.bitbrowser.util.UiUtils;

/**
 * Listener for the tabs button: puts the keyboard and bottom panel away and shows the tabs dialog
 */
class ShowTabsClickListener implements View.OnClickListener {
    /**
     * Held for the listener's lifetime; each tap reads context and omniboxInput from it at the
     * moment of the tap.
     */
    final BrowserActivity activity;
    ShowTabsClickListener(BrowserActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Hide keyboard
        UiUtils.hideKeyboard(activity.context, activity.omniboxInput);
        // The keyboard and the bottom panel are put away before the tabs dialog opens.
        activity.collapseBottomPanel();
        activity.showTabsDialog();
    }
}
