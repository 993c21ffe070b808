/*
 * Click handler for a BookmarkActivity dialog that only dismisses the dialog it was given;
 * dismissing still fires any dismiss listener set on that dialog.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.Dialog;
import android.view.View;

class  CancelDeleteDialogClickListener implements View.OnClickListener {
    final BookmarkActivity activity;
    final Dialog dialog;
    CancelDeleteDialogClickListener(BookmarkActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
