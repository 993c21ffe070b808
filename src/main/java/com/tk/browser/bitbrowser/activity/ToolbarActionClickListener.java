package com.tk.browser.bitbrowser.activity;

import android.view.View;

/**
 * Shows the exit dialog
 */
class ToolbarActionClickListener implements View.OnClickListener {
    final BrowserActivity activity;
    ToolbarActionClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This only shows the dialog, and any exit is decided there.
        activity.showExitDialog();
    }
}
