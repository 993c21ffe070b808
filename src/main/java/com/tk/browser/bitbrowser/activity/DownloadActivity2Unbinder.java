/*
 * Releases DownloadActivity2's view bindings. unbind nulls the status, progress and parent layout
 * fields on the target, removes the back view's click listener, and then drops its own target
 * reference.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.Unbinder;

public class DownloadActivity2Unbinder implements Unbinder {

    private DownloadActivity2 target;

    View backView;

    protected DownloadActivity2Unbinder(DownloadActivity2 target) {
        this.target = target;
    }

    protected void unbindViews(DownloadActivity2 target) {
        target.statusText = null;
        target.sizeProgress = null;
        target.parentLayout = null;

        // backView must be non-null by the time unbind runs, or this line throws
        // NullPointerException.
        backView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
        // A second unbind finds target null and throws, so each instance can be unbound only once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);
        target = null;
    }
}
