/*
 * Routes a click on ClearActivity's back control to its onBack method.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife's debouncing base drops a click that arrives right after another, so back runs once
 * per burst.
 */
class ClearBackClickListener extends DebouncingOnClickListener {

    final ClearActivity$$ViewBinder binder;
    final ClearActivity activity;

    @Override
    public void doClick(View view) {
        // The base class's onClick decides whether doClick runs, so the debouncing lives there and
        // not here.
        activity.onBack();
    }

    ClearBackClickListener(final ClearActivity$$ViewBinder binder, final ClearActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
}
