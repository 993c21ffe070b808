/*
 * A click listener that closes a MaterialDialog when the user turns down the permission
 * explanation that PermissionActivity shows.
 */
package com.tk.browser.bitbrowser.util;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Declining the explanation only closes it: the host activity stays, without the permission.
 */
class PermissionCancelListener implements View.OnClickListener {
    final PermissionActivity activity;
    final MaterialDialog dialog;

    /**
     * Keeps the dialog this listener dismisses. The click acts only through it.
     */
    PermissionCancelListener(PermissionActivity activity, final MaterialDialog dialog) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
