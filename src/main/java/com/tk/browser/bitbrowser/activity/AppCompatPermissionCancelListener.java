/*
 * Finishes the BaseAppCompatActivity when the negative button of its storage-permission dialog is
 * tapped, so the screen closes without the permissions.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

class AppCompatPermissionCancelListener implements View.OnClickListener {

    final BaseAppCompatActivity activity;

    AppCompatPermissionCancelListener(BaseAppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
