/*
 * Dialog callback for the volume-control list, which stores the chosen index.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tk.browser.bitbrowser.util.AppSettings;

/**
 * Stores the chosen list position as the volume-control setting and shows the item text in
 * volumeText.
 */
class VolumeControlSelectCallback implements MaterialDialog.ListCallbackSingleChoice {
  final GeneralSettingsFragment target;

  VolumeControlSelectCallback(GeneralSettingsFragment fragment) {
    this.target = fragment;
  }

  @Override
  public boolean onSelection(MaterialDialog dialog, View view, int position, CharSequence text) {
    this.target.volumeText.setText(text);
    // The index is stored, not the text, so the list must keep the order of the setting's values;
    // returning true lets the dialog accept the choice.
    AppSettings.getInstance(this.target.getActivity()).setVolumeControl(position);
    return true;
  }
}
