/*
 * Captures the browser activity and the tabs dialog at construction, so each listener instance is
 * tied to one dialog.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Listener for the add-tab button of the tabs dialog: opens a home tab and closes the dialog
 */
class AddTabClickListener implements View.OnClickListener {
    final BrowserActivity activity;
    final Dialog dialog;
    AddTabClickListener(BrowserActivity activity,Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        // The album state is updated before the dialog closes, with the same value the tab-closing
        // paths use.
        activity.addAlbumById(258);
        dialog.dismiss();
    }
}
