/*
 * Passes a debounced click on the history screen's back button to HistoryActivitya.onBack, so
 * repeat taps in quick succession run it once.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryBackListener extends DebouncingOnClickListener {

    final HistoryActivitya activity;
    final HistoryActivitya$$ViewBinder binder;

    HistoryBackListener(HistoryActivitya$$ViewBinder binder, HistoryActivitya activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBack();
    }
}
