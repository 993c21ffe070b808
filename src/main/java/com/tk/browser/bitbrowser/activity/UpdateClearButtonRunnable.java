/*
 * Refreshes BookmarkActivity's clear button and empty-state layout, reaching the activity through
 * the dismiss listener that posted this runnable. With bookmarks left, the button shows the
 * animation drawable and the empty layout is hidden. With none left, the button shows a fixed
 * image and is disabled, and the empty layout is shown.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import com.tk.browser.bitbrowser.R;

class UpdateClearButtonRunnable implements Runnable {
    final DeleteDialogDismissListener listener;
    UpdateClearButtonRunnable(DeleteDialogDismissListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run() {
        if(listener.activity.bookmarks.size() > 0) {
            listener.activity.imbClearBookmark.setImageDrawable(listener.activity.animationDrawable);
            listener.activity.layoutNoHistory.setVisibility(View.GONE);
        }
        else {
            listener.activity.imbClearBookmark.setImageResource(R.drawable.tk_clear_6);
            listener.activity.imbClearBookmark.setEnabled(false);
            listener.activity.layoutNoHistory.setVisibility(View.VISIBLE);
        }
    }
}
