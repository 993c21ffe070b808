/*
 * Closes the properties dialog when its positive button is pressed. This listener replaces the
 * button's own handling, so dismissal is called explicitly.
 */
package com.tk.browser.bitbrowser.adapter.holder;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class DismissDialogClickListener implements View.OnClickListener {
    final ListFileStorageHolder holder;
    final MaterialDialog dialog;

    DismissDialogClickListener(ListFileStorageHolder holder, MaterialDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
