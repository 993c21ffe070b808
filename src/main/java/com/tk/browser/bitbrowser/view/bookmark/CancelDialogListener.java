/*
 * Closes the add-bookmark dialog from its Cancel button without saving anything; the dialog's
 * dismiss listener then runs.
 */
package com.tk.browser.bitbrowser.view.bookmark;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {

    final BookmarkDialogs owner;
    final Dialog dialog;

    CancelDialogListener(BookmarkDialogs owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
