/*
 * Sends a debounced click on DownloadActivity2's back view to its onBack method, so quick repeat
 * taps trigger it only once.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadActivity2BackListener extends DebouncingOnClickListener {

    final DownloadActivity2 activity;
    final DownloadActivity2$$ViewBinder binder;

    DownloadActivity2BackListener(DownloadActivity2$$ViewBinder binder, DownloadActivity2 activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBack();
    }
}
