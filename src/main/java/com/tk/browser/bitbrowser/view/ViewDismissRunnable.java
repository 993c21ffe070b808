/*
 * Runs as the end action of ViewTouchListener's slide-out. It restores translation and alpha
 * before calling onDismiss, so a view the callback keeps is not left off-screen and invisible.
 */
package com.tk.browser.bitbrowser.view;

import android.view.View;

/**
 * Puts a swiped-out view back in place and reports it dismissed.
 */
class ViewDismissRunnable implements Runnable {
    final View view;
    final Object token;
    final AlbumTouchCallback callback;

    ViewDismissRunnable(View view, Object token, AlbumTouchCallback callback) {
        this.view = view;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public void run() {
        view.setTranslationY(0);
        view.setAlpha(1f);
        callback.onDismiss(view, token);
    }
}
