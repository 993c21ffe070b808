/*
 * Tints the OK button's text blue while a finger is down and restores white on release or cancel,
 * as press feedback.
 */
package com.tk.browser.bitbrowser.activity;

import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import com.tk.browser.bitbrowser.R;

/**
 * Listener for Ok button text color change
 */
class TextColorTouchListener implements View.OnTouchListener {
    final BrowserActivity activity;
    TextColorTouchListener(BrowserActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {// Highlight button text while pressed
            activity.okButton.setTextColor(ContextCompat.getColor(activity,
                    R.color.blue_500));
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {// Restore button text color
            activity.okButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
        }
        // Returning false leaves the touch unconsumed, so the view's own pressed state and click
        // listener still receive it.
        return false;
    }
}
