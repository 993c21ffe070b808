/*
 * Debounced click handler built with an AdsBlockActivity view binder. DebouncingOnClickListener
 * filters rapid repeat clicks, and each accepted click goes to the activity's onImbShare.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImbShareClickListener extends DebouncingOnClickListener {
  final AdsBlockActivity$$ViewBinder binder;

  final AdsBlockActivity activity;

  ImbShareClickListener(AdsBlockActivity$$ViewBinder binder, AdsBlockActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onImbShare();
  }
}
