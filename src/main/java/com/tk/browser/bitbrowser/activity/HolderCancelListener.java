/*
 * Finishes HolderActivity when its dialog is cancelled, for example by back or an outside tap.
 */
package com.tk.browser.bitbrowser.activity;

import android.content.DialogInterface;

class HolderCancelListener implements DialogInterface.OnCancelListener {

    final HolderActivity activity;

    HolderCancelListener(HolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();

    }
}
