/*
 * Sends taps on the turn-on-cookies row to the fragment's row handler. This path is separate from
 * the cookies switch's check listener, and repeat taps are debounced.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TurnOnCookiesClickListener extends DebouncingOnClickListener {
  final SettingAdvanceFragment$$ViewBinder binder;

  final SettingAdvanceFragment fragment;

  TurnOnCookiesClickListener(SettingAdvanceFragment$$ViewBinder binder,
      SettingAdvanceFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onRlTurnOnCookies();
  }
}
