/*
 * Forwards taps on the import-bookmark row to the fragment. Debouncing stops a fast double tap
 * from starting two imports back to back.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImportBookmarkClickListener extends DebouncingOnClickListener {
  final SettingAdvanceFragment$$ViewBinder binder;

  final SettingAdvanceFragment fragment;

  ImportBookmarkClickListener(SettingAdvanceFragment$$ViewBinder binder, SettingAdvanceFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onRlImportBookmark();
  }
}
