package com.tk.browser.bitbrowser.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Listener for close dialog button
 */
class CloseDialogClickListener implements View.OnClickListener {
    final BrowserActivity activity;
    final Dialog dialog;
    CloseDialogClickListener(BrowserActivity activity,Dialog dialog) {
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
