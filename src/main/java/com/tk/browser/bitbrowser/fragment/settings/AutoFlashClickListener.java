/*
 * Handles taps on the auto-flash row by calling the fragment's handler. The debouncing base class
 * drops a repeat tap that lands before the first has been processed.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AutoFlashClickListener extends DebouncingOnClickListener {
  final SettingAdvanceFragment$$ViewBinder binder;

  final SettingAdvanceFragment fragment;

  AutoFlashClickListener(SettingAdvanceFragment$$ViewBinder binder, SettingAdvanceFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onRlAutoFlash();
  }
}
