/*
 * Dismiss listener for the add-bookmark dialog; its onDismiss body is empty, so dismissing has no
 * further effect.
 */
package com.tk.browser.bitbrowser.view.bookmark;

import android.content.DialogInterface;

class DismissCallbackListener implements DialogInterface.OnDismissListener {

    final BookmarkDialogs owner;

    DismissCallbackListener(BookmarkDialogs owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
