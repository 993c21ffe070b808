/*
 * Handles a dialog button click by cancelling the dialog it was attached to, whatever button index
 * is passed.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final SettingsUpgradeCallback callback;

    CancelClickListener(SettingsUpgradeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
