/*
 * Debounced click handler that forwards to ClearActivity.onClearBookmark. Taps that arrive before
 * the debounce resets are dropped, so the action runs once per burst.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearBookmarkClickListener extends DebouncingOnClickListener {
    final ClearActivity$$ViewBinder binder;
    final ClearActivity activity;

    @Override
    public void doClick(View view) {
        activity.onClearBookmark();
    }

    ClearBookmarkClickListener(final ClearActivity$$ViewBinder binder, final ClearActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
}
