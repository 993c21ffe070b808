/*
 * Handles the positive button of BaseAppCompatActivity's rationale dialog by requesting both
 * external-storage permissions and then closing the dialog.
 */
package com.tk.browser.bitbrowser.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class AppCompatPermissionGrantListener implements View.OnClickListener {

    final BaseAppCompatActivity activity;
    final com.afollestad.materialdialogs.MaterialDialog dialog;

    AppCompatPermissionGrantListener(BaseAppCompatActivity activity, com.afollestad.materialdialogs.MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Uses request code 77, the same code showPermissionDialog passes on its direct path, so
        // results from both paths arrive under one code.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 77);

        // The dialog is set non-cancelable, so this dismiss is what removes it once the request is
        // launched.
        dialog.dismiss();
    }
}
