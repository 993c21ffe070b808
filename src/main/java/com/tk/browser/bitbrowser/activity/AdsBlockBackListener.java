/*
 * Forwards a click on the bound back view to AdsBlockActivity.onBack. The butterknife debouncing
 * base class drops repeat clicks that arrive before it resets, so a double tap runs once.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdsBlockBackListener extends DebouncingOnClickListener {

    final AdsBlockActivity activity;
    final AdsBlockActivity$$ViewBinder binder;

    AdsBlockBackListener(AdsBlockActivity$$ViewBinder binder, AdsBlockActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBack();
    }
}
