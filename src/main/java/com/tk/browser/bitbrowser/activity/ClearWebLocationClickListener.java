/*
 * Debounced click handler that calls ClearActivity.onClearWebLocation. Clicks landing before the
 * debounce resets are ignored, giving one call per burst of taps.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearWebLocationClickListener extends DebouncingOnClickListener {
    final ClearActivity$$ViewBinder binder;
    final ClearActivity activity;

    @Override
    public void doClick(View view) {
        activity.onClearWebLocation();
    }

    ClearWebLocationClickListener(final ClearActivity$$ViewBinder binder, final ClearActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
}
