/*
 * Dismiss handler for a BookmarkActivity dialog. It starts the activity's delete animation, then
 * uses the activity's handler to post UpdateClearButtonRunnable after 1200 ms.
 */
package com.tk.browser.bitbrowser.activity;

import android.content.DialogInterface;

class DeleteDialogDismissListener implements DialogInterface.OnDismissListener {
    final BookmarkActivity activity;

    DeleteDialogDismissListener(BookmarkActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface arg0) {
        activity.deleteAnimation.start();
        activity.handler.postDelayed(new UpdateClearButtonRunnable(this), 1200L);
    }
}
