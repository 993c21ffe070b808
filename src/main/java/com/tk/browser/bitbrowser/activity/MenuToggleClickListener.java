package com.tk.browser.bitbrowser.activity;

import android.view.View;

/**
 * Collapse or expand bottom panel
 */
class MenuToggleClickListener implements View.OnClickListener {
    final BrowserActivity activity;
    MenuToggleClickListener(BrowserActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // A shown panel hides, and a hidden one is shown.
        if (activity.bottomPanel.isPanelShowing()) {
            activity.bottomPanel.hide();
        } else {
            activity.bottomPanel.displayPanel();
        }
    }
}
