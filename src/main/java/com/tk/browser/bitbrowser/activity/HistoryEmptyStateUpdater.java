/*
 * Delayed task that sets the history screen's clear button and empty-state layout according to
 * whether allItems still holds entries. It reaches the activity through the dismiss listener that
 * posted it.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import com.tk.browser.bitbrowser.R;

class HistoryEmptyStateUpdater implements Runnable {

    final HistoryDismissListener dismissListener;

    HistoryEmptyStateUpdater(HistoryDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void run() {
        // With entries left, the clear button shows the animated drawable and the empty layout
        // hides; the button's enabled state is left as it was.
        if (dismissListener.activity.allItems.size() > 0) {
            dismissListener.activity.imbClearHistory.setImageDrawable(dismissListener.activity.clearAnimation);
            dismissListener.activity.layoutNoHistory.setVisibility(View.GONE);
            return;
        }
        // With no entries, a static icon replaces the drawable, the button is disabled and the
        // empty layout is shown.
        dismissListener.activity.imbClearHistory.setImageResource(R.drawable.tk_clear_6);
        dismissListener.activity.imbClearHistory.setEnabled(false);
        dismissListener.activity.layoutNoHistory.setVisibility(View.VISIBLE);
    }
}
