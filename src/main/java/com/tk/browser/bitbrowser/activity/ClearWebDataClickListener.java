/*
 * Debounced click handler that calls ClearActivity.onclearWebData. Any further tap before the
 * debounce resets is ignored, so only one call goes through.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearWebDataClickListener extends DebouncingOnClickListener {
    final ClearActivity$$ViewBinder binder;
    final ClearActivity activity;

    @Override
    public void doClick(View view) {
        activity.onclearWebData();
    }

    ClearWebDataClickListener(final ClearActivity$$ViewBinder binder, final ClearActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
}
