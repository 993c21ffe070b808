/*
 * Handles the incognito button inside a dialog: it collapses the activity's bottom panel, flips
 * the stored incognito flag, lets the activity apply the new mode, and then closes the dialog.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.Dialog;
import android.view.View;

import com.tk.browser.bitbrowser.util.AppSettings;

/**
 * Listener for incognito change state
 */
class ToggleIncognitoClickListener implements View.OnClickListener {
    final BrowserActivity activity;
    /**
     * The dialog that holds the button; it is closed only after the mode has changed.
     */
    final Dialog dialog;
    ToggleIncognitoClickListener(BrowserActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        activity.collapseBottomPanel();
        // The stored flag is flipped before toggleIncognitoMode is called.
        AppSettings.getInstance(activity.context).setIncognito(
                !AppSettings.getInstance(activity.context).isIncognito());
        activity.toggleIncognitoMode();
        dialog.dismiss();
    }
}
