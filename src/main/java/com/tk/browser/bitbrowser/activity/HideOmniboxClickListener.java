package com.tk.browser.bitbrowser.activity;

import android.view.View;

import com.tk.browser.bitbrowser.util.UiUtils;

/**
 * Listener for hide omnibox in menu panels and show tabs dialog
 */
class HideOmniboxClickListener implements View.OnClickListener {
    final BrowserActivity activity;
    HideOmniboxClickListener(BrowserActivity activity) {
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
