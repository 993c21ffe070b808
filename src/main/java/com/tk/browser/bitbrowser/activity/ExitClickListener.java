/*
 * Click listener whose only job is to call BrowserActivity.showExitDialog.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

/**
 * Shows the exit dialog
 */
class ExitClickListener implements View.OnClickListener {
    final BrowserActivity activity;
    ExitClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This only shows the dialog, and any exit is decided there.
        activity.showExitDialog();
    }
}
