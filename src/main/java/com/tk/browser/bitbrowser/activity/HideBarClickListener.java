package com.tk.browser.bitbrowser.activity;

import android.view.View;

/**
 * Collapses the bottom panel and hides the settings menu
 */
class HideBarClickListener implements View.OnClickListener {
    final BrowserActivity activity;
    HideBarClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.collapseBottomPanel();
        // GONE rather than INVISIBLE, so the menu gives up its layout space.
        activity.settingsMenuLayout.setVisibility(View.GONE);
    }
}
