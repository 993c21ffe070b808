/*
 * Debounced click handler for the history option, forwarding to ClearActivity.onClearWebHistory. A
 * quick repeated tap inside the debounce window triggers it only once.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearWebHistoryClickListener extends DebouncingOnClickListener {
    final ClearActivity$$ViewBinder binder;
    final ClearActivity activity;

    @Override
    public void doClick(View view) {
        activity.onClearWebHistory();
    }

    ClearWebHistoryClickListener(final ClearActivity$$ViewBinder binder, final ClearActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
}
