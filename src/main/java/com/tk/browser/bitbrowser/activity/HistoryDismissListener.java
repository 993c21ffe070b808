/*
 * On dialog dismissal, starts the activity's clear animation and then, 1200 ms later on the
 * activity handler, runs HistoryEmptyStateUpdater to set the empty or non-empty state.
 */
package com.tk.browser.bitbrowser.activity;

import android.content.DialogInterface;

class HistoryDismissListener implements DialogInterface.OnDismissListener {

    final HistoryActivitya activity;

    HistoryDismissListener(HistoryActivitya activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.clearDialogAnimation.start();
        activity.handler.postDelayed(new HistoryEmptyStateUpdater(this), 1200);
    }
}
