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
<<<<<<< HEAD
        // An expanded panel collapses, and any other state expands.
=======
        // A shown panel hides, and a hidden one is shown.
>>>>>>> main14
        if (activity.bottomPanel.isPanelShowing()) {
            activity.bottomPanel.hide();
        } else {
            activity.bottomPanel.displayPanel();
        }
    }
}
