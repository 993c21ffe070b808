/*
 * Routes a debounced click on the ads-block row to AdsBlockActivity.onRlAdsBlockOn. All toggling
 * logic lives in that activity method; this class only holds references.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdsBlockEnableListener extends DebouncingOnClickListener {

    final AdsBlockActivity activity;
    final AdsBlockActivity$$ViewBinder binder;

    AdsBlockEnableListener(AdsBlockActivity$$ViewBinder binder, AdsBlockActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onRlAdsBlockOn();
    }
}
