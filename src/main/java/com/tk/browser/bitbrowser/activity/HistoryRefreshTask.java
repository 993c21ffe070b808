package com.tk.browser.bitbrowser.activity;

class HistoryRefreshTask implements Runnable {

    final HistoryActivitya activity;

    HistoryRefreshTask(HistoryActivitya activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Opens the clear-history dialog once the clear icon's animation has run.
        activity.showClearHistoryDialog(activity.context);
    }
}
