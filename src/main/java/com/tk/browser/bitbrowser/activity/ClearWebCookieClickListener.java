/*
 * Debounced click handler for the cookie option, calling ClearActivity.onClearWebCookie. Repeated
 * taps within the debounce window produce a single call.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearWebCookieClickListener extends DebouncingOnClickListener {

    final ClearActivity$$ViewBinder binder;
    final ClearActivity activity;

    @Override
    public void doClick(View view) {
        activity.onClearWebCookie();
    }

    ClearWebCookieClickListener(final ClearActivity$$ViewBinder binder, final ClearActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
}
