/*
 * Dialog callback for the max-download list: the selected index becomes the stored setting.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tk.browser.bitbrowser.util.AppSettings;

/**
 * Stores the chosen list position as the max-download setting and shows the item text in
 * maxDownloadText.
 */
class MaxDownloadSelectCallback implements MaterialDialog.ListCallbackSingleChoice {
  final GeneralSettingsFragment target;

  MaxDownloadSelectCallback(GeneralSettingsFragment fragment) {
    this.target = fragment;
  }

  @Override
  public boolean onSelection(MaterialDialog dialog, View view, int position, CharSequence text) {
    // The list position itself is stored, so the dialog's items must stay in the order the
    // setting's values expect; returning true lets the dialog accept the choice.
    this.target.maxDownloadText.setText(text);
    AppSettings.getInstance(this.target.getActivity()).setMaxDownload(position);
    return true;
  }
}
