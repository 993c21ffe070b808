/*
 * Runnable that lets HistoryActivitya show its clear-history dialog later.
 */
package com.tk.browser.bitbrowser.activity;

class HistoryClearDialogTask implements Runnable {

    final HistoryActivitya activity;

    HistoryClearDialogTask(HistoryActivitya activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Opens the clear-history dialog once the clear icon's animation has run.
        activity.showClearHistoryDialog(activity.context);
    }
}
