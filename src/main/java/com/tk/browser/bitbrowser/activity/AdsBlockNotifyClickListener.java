/*
 * Debounced click listener that sends a click to AdsBlockActivity.onRlAdsBlockNotify. The
 * butterknife base class ignores clicks that come too soon after the last one. The binder field is
 * stored but doClick does not use it.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdsBlockNotifyClickListener extends DebouncingOnClickListener {
  final AdsBlockActivity$$ViewBinder binder;
  final AdsBlockActivity activity;

  AdsBlockNotifyClickListener(AdsBlockActivity$$ViewBinder binder, AdsBlockActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onRlAdsBlockNotify();
  }
}
