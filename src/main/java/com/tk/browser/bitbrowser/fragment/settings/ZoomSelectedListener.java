/*
 * Applies a zoom pick from a single-choice dialog. It shows the label in the fragment, saves the
 * list position as the zoom type, and flags the settings ready.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.view.View;

import com.tk.browser.bitbrowser.util.AppSettings;

class ZoomSelectedListener implements com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice {
  final SettingAdvanceFragment fragment;

  ZoomSelectedListener(SettingAdvanceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View view, int which, CharSequence text) {
    fragment.titleZoom.setText(text);
    // The saved value is the zero-based position: picking the second entry saves 1, so the item
    // order fixes the mapping.
    AppSettings.getInstance(fragment.getActivity()).setZoomType(which);
    // Marks the settings ready, so the main screen applies them to its open tabs.
    AppSettings.getInstance(fragment.getActivity()).setReady(true);

    dialog.dismiss();

    return true;
  }
}
