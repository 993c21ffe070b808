/*
 * Click listener for the settings screen's back control that calls the activity's onBack. Because
 * it extends ButterKnife's DebouncingOnClickListener, doClick is reached only through the base
 * onClick, which filters out rapid repeat taps.
 */
package com.tk.browser.bitbrowser.activity.wifitransfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final TKFileTransferSettingActivity$$ViewBinder binder;
  final TKFileTransferSettingActivity activity;

  BackClickListener(final TKFileTransferSettingActivity$$ViewBinder binder, final TKFileTransferSettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    this.activity.onBack();
  }

}
