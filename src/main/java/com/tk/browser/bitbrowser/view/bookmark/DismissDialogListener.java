/*
 * Closes the folder-list dialog from its Cancel button and leaves currentFolder as it was, so an
 * earlier pick stays in effect.
 */
package com.tk.browser.bitbrowser.view.bookmark;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    final BookmarkDialogs owner;
    final Dialog dialog;

    DismissDialogListener(BookmarkDialogs owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
