/*
 * Closes the BaseDraggerActivity when the cancel button of its storage-permission dialog is
 * tapped, leaving the permissions ungranted.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

class DraggerPermissionCancelListener implements View.OnClickListener {

    final BaseDraggerActivity activity;

    DraggerPermissionCancelListener(BaseDraggerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
