/*
 * Hands a debounced tap on the scan-cancel button to QRScannerActivity.onButtonScanCancel, so
 * rapid repeats run it only once.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QRScannerCancelListener extends DebouncingOnClickListener {

    final QRScannerActivity activity;
    final QRScannerActivity$$ViewBinder binder;

    QRScannerCancelListener(QRScannerActivity$$ViewBinder binder, QRScannerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onButtonScanCancel();
    }
}
