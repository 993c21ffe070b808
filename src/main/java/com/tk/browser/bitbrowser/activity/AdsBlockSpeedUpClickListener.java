/*
 * Debounced click listener that sends a click to AdsBlockActivity.onRlAdsBlockSpeedUp. The
 * butterknife base class drops clicks that arrive too soon after the previous one. The binder is
 * kept but not read by doClick.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdsBlockSpeedUpClickListener extends DebouncingOnClickListener {
  final AdsBlockActivity$$ViewBinder binder;
  final AdsBlockActivity activity;

  AdsBlockSpeedUpClickListener(AdsBlockActivity$$ViewBinder binder, AdsBlockActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onRlAdsBlockSpeedUp();
  }
}
