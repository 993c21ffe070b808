/*
 * Debounced click handler that calls ClearActivity.onClear. A second tap that arrives before the
 * debounce resets is ignored, so one quick double tap clears only once.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearAllClickListener extends DebouncingOnClickListener {
    final ClearActivity$$ViewBinder binder;
    final ClearActivity activity;

    @Override
    public void doClick(View view) {
        activity.onClear();
    }

    ClearAllClickListener(final ClearActivity$$ViewBinder binder, final ClearActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
}
