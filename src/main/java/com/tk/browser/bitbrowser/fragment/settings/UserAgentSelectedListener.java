/*
 * Applies a user-agent pick from a single-choice dialog. It shows the chosen label in the
 * fragment, stores the pick, flags the settings ready, then closes the dialog.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.view.View;

import com.tk.browser.bitbrowser.util.AppSettings;

class UserAgentSelectedListener implements com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice {
  final SettingAdvanceFragment fragment;

  UserAgentSelectedListener(SettingAdvanceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View view, int which, CharSequence text) {
    fragment.titleUserAgent.setText(text);
    // Only the list position is stored, so reordering the dialog's items changes which choice a
    // saved index means.
    AppSettings.getInstance(fragment.getActivity()).setUserEnvironment(which);
    // Marks the settings ready, so the main screen applies them to its open tabs.
    AppSettings.getInstance(fragment.getActivity()).setReady(true);

    dialog.dismiss();

    // Returning true tells the dialog to accept the selection.
    return true;
  }
}
