/*
 * Forwards a debounced tap on the share button to QRScannerActivity.onButtonShare, ignoring taps
 * that repeat too quickly.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QRScannerShareListener extends DebouncingOnClickListener {

    final QRScannerActivity activity;
    final QRScannerActivity$$ViewBinder binder;

    QRScannerShareListener(QRScannerActivity$$ViewBinder binder, QRScannerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onButtonShare();
    }
}
