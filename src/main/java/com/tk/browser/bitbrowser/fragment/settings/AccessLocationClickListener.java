/*
 * Forwards a click on the access-location row to the fragment, which flips that switch; the
 * butterknife base class filters rapid repeat clicks before doClick runs.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccessLocationClickListener extends DebouncingOnClickListener {
  final SettingAdvanceFragment$$ViewBinder binder;

  final SettingAdvanceFragment fragment;

  AccessLocationClickListener(SettingAdvanceFragment$$ViewBinder binder, SettingAdvanceFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onRlAccessLocation();
  }
}
