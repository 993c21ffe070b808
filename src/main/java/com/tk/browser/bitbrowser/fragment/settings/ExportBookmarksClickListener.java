/*
 * Forwards taps on the export-bookmarks row to the fragment's export handler. It extends the
 * debouncing listener, so a quick double tap starts only one export.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExportBookmarksClickListener extends DebouncingOnClickListener {
  final SettingAdvanceFragment$$ViewBinder binder;

  final SettingAdvanceFragment fragment;

  ExportBookmarksClickListener(SettingAdvanceFragment$$ViewBinder binder,
      SettingAdvanceFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onRlExportBookmarks();
  }
}
