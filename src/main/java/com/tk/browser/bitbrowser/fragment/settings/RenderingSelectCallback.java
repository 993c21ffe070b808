/*
 * Dialog callback for the render-mode list, which stores the chosen index.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tk.browser.bitbrowser.media.ShareHelper;
import com.tk.browser.bitbrowser.util.AppSettings;

/**
 * Stores the chosen list position as the render mode and shows the selected item text in
 * renderText.
 */
class RenderingSelectCallback implements MaterialDialog.ListCallbackSingleChoice {
  final GeneralSettingsFragment target;

  RenderingSelectCallback(GeneralSettingsFragment fragment) {
    this.target = fragment;
  }

  @Override
  public boolean onSelection(MaterialDialog dialog, View view, int position, CharSequence text) {
    this.target.renderText.setText(text);
    // The index is stored as it is, so the list order must match the render-mode values. Unlike
    // the volume and max-download callbacks, this one also calls ShareHelper.setSettingsChanged.
    AppSettings.getInstance(this.target.getActivity()).setRenderMode(position);
    ShareHelper.setSettingsChanged(true);
    return true;
  }
}
