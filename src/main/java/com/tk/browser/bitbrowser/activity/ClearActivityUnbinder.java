/*
 * Releases what ClearActivity's bindings set up, and allows this only once. unbind nulls the
 * activity's bound view fields and clears the listeners on the nine stored views. It then drops
 * the activity, so a second call throws.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.Unbinder;

public class ClearActivityUnbinder implements Unbinder {

    private ClearActivity activity;
    /**
     * These nine views are not set by the constructor. They must be assigned before unbind runs,
     * or unbindViews throws NullPointerException.
     */
    View backButtonView;
    View clearButtonView;
    View clearHistoryView;
    View clearBookmarkView;
    View clearDataView;
    View clearCookieView;
    View clearTemplateView;
    View clearPasswordView;
    View clearLocationView;

    protected ClearActivityUnbinder(final ClearActivity activity) {
        this.activity = activity;
    }

    /**
     * The field nulling comes first, then the listener clearing. Each listener holds the activity,
     * so clearing them releases those references from the views.
     */
    protected void unbindViews(final ClearActivity activity) {
        activity.rootViewClearData = null;
        activity.checkBoxClearHistory = null;
        activity.checkboxClearBookmark = null;
        activity.checkboxClearData = null;
        activity.checkboxClearCookie = null;
        activity.checkboxClearTemplate = null;
        activity.checkboxClearPassword = null;
        activity.checkboxClearLocation = null;
        activity.titleHeader = null;

        backButtonView.setOnClickListener(null);
        clearButtonView.setOnClickListener(null);
        clearHistoryView.setOnClickListener(null);
        clearBookmarkView.setOnClickListener(null);
        clearDataView.setOnClickListener(null);
        clearCookieView.setOnClickListener(null);
        clearTemplateView.setOnClickListener(null);
        clearPasswordView.setOnClickListener(null);
        clearLocationView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
        // A repeated unbind finds activity null and fails here, before touching views that were
        // already released.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        unbindViews(activity);
        activity = null;
    }
}
