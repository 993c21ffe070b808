/*
 * Forwards a debounced tap on the cancel-search button to HistoryActivitya.onClickCancelSearch,
 * which owns all the search-reset logic.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryCancelSearchListener extends DebouncingOnClickListener {

    final HistoryActivitya activity;
    final HistoryActivitya$$ViewBinder binder;

    HistoryCancelSearchListener(HistoryActivitya$$ViewBinder binder, HistoryActivitya activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickCancelSearch();
    }
}
