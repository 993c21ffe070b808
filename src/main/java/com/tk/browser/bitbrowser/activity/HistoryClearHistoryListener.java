/*
 * Sends a debounced tap on the clear-history button to HistoryActivitya.onClickClearHistory, so a
 * rapid double tap cannot run it twice.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryClearHistoryListener extends DebouncingOnClickListener {

    final HistoryActivitya activity;
    final HistoryActivitya$$ViewBinder binder;

    HistoryClearHistoryListener(HistoryActivitya$$ViewBinder binder, HistoryActivitya activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickClearHistory();
    }
}
