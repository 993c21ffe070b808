/*
 * Deferred last step of a swipe-out: posted on the row with a delay, it hands the row and position
 * to TouchDismissListener.dismiss.
 */
package com.tk.browser.bitbrowser.view.swipe;

import android.view.View;

/**
 * Reports a swiped-out row once its animation and the dismiss delay are over.
 */
class RowDismissRunnable implements Runnable {
    final TouchDismissListener listener;
    final View row;
    /**
     * Position found when the gesture began, not looked up again at run time.
     */
    final int position;

    RowDismissRunnable(TouchDismissListener listener, View row, int position) {
        this.listener = listener;
        this.row = row;
        this.position = position;
    }

    @Override
    public void run() {
        listener.dismiss(row, position);
    }
}
