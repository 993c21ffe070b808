/*
 * Debounced click handler for the password option, calling ClearActivity.onClearWebPassword. Taps
 * repeated within the debounce window produce a single call.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearWebPasswordClickListener extends DebouncingOnClickListener {

    final ClearActivity$$ViewBinder binder;
    final ClearActivity activity;

    @Override
    public void doClick(View view) {
        activity.onClearWebPassword();
    }

    ClearWebPasswordClickListener(final ClearActivity$$ViewBinder binder, final ClearActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
}
