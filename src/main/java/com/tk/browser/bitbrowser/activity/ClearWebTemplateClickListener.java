/*
 * Debounced click handler that forwards to ClearActivity.onClearWebTemplate. A second tap before
 * the debounce resets is ignored, so the handler fires once.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearWebTemplateClickListener extends DebouncingOnClickListener {
    final ClearActivity$$ViewBinder binder;
    final ClearActivity activity;

    @Override
    public void doClick(View view) {
        activity.onClearWebTemplate();
    }

    ClearWebTemplateClickListener(final ClearActivity$$ViewBinder binder, final ClearActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
}
