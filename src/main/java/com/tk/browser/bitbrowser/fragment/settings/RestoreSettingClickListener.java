/*
 * Sends taps on the restore-settings row to the fragment's restore handler. Debouncing keeps a
 * quick double tap from triggering the restore twice.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RestoreSettingClickListener extends DebouncingOnClickListener {
  final SettingAdvanceFragment$$ViewBinder binder;

  final SettingAdvanceFragment fragment;

  RestoreSettingClickListener(SettingAdvanceFragment$$ViewBinder binder,
      SettingAdvanceFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onRlRestoreSetting();
  }
}
