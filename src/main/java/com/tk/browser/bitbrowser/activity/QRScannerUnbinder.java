/*
 * Tears down QRScannerActivity's bindings. It nulls the target's root, result and result-text
 * fields, clears the click listeners of the cancel, share and scan-new buttons, and then forgets
 * the target.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.Unbinder;

public class QRScannerUnbinder implements Unbinder {

    private QRScannerActivity target;

    /**
     * All three views must be non-null when unbind runs, since each one gets
     * setOnClickListener(null).
     */
    View cancelButton;
    View shareButton;
    View scanNewButton;

    protected QRScannerUnbinder(QRScannerActivity target) {
        this.target = target;
    }

    protected void unbindViews(QRScannerActivity target) {

        target.rootViewQRCode = null;
        target.ScannerResult = null;
        target.textViewScanResult = null;

        cancelButton.setOnClickListener(null);
        shareButton.setOnClickListener(null);
        scanNewButton.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
        // Guards against a second unbind, which would otherwise touch a target that was already
        // cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);
        target = null;
    }
}
