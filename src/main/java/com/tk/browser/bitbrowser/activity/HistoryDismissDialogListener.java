/*
 * Closes the given dialog when the bound view is tapped and changes no history data.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.Dialog;
import android.view.View;

class HistoryDismissDialogListener implements View.OnClickListener {

    final HistoryActivitya activity;
    final Dialog dialog;

    HistoryDismissDialogListener(HistoryActivitya activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
