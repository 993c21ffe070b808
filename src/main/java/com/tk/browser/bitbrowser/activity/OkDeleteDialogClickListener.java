/*
 * Confirm handler for a BookmarkActivity dialog. It dismisses the dialog first and then calls the
 * activity's deleteSelectedBookmarks.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.Dialog;
import android.view.View;

class OkDeleteDialogClickListener implements View.OnClickListener {
    final BookmarkActivity activity;
    final Dialog dialog;
    OkDeleteDialogClickListener(BookmarkActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.deleteSelectedBookmarks();
    }
}
