package com.tk.browser.bitbrowser.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Listener for close dialog button
 */
class DismissDialogClickListener implements View.OnClickListener {
    final BrowserActivity activity;
    final Dialog dialog;
    DismissDialogClickListener(BrowserActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // This only dismisses and leaves the album state alone, unlike AddTabClickListener.
        dialog.dismiss();
    }
}
