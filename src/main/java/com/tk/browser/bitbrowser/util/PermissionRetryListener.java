/*
 * Click handler for the grant button of the rationale dialog. It asks the host activity held by
 * PermissionActivity for both storage permissions with request code 252, then dismisses the
 * dialog.
 */
package com.tk.browser.bitbrowser.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class PermissionRetryListener implements View.OnClickListener {
    final PermissionActivity activity;
    final MaterialDialog dialog;

    PermissionRetryListener(PermissionActivity activity, final MaterialDialog dialog) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    @TargetApi(23)
    public void onClick(View view) {
        // Below API 23 nothing is requested and the dialog is just dismissed.
        if (UiUtils.isMarshmallowOrAbove()) {
            activity.activity
                    .requestPermissions(new String[] {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                    }, 252);
        }

        dialog.dismiss();
    }
}
