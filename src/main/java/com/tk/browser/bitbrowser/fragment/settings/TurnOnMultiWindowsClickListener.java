/*
 * Sends taps on the turn-on-multi-windows row to the fragment. This path is separate from the
 * multi-windows switch's check listener, and repeat taps are debounced.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TurnOnMultiWindowsClickListener extends DebouncingOnClickListener {
  final SettingAdvanceFragment$$ViewBinder binder;

  final SettingAdvanceFragment fragment;

  TurnOnMultiWindowsClickListener(SettingAdvanceFragment$$ViewBinder binder,
      SettingAdvanceFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onRlTurnOnMultiWindows();
  }
}
