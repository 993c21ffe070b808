package com.tk.browser.bitbrowser.activity;

class HistoryRefreshTask implements Runnable {

    final HistoryActivitya activity;

    HistoryRefreshTask(HistoryActivitya activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Uses the value searchQuery holds when the task runs, not when it was posted.
        activity.filterHistory(activity.searchQuery);
    }
}
