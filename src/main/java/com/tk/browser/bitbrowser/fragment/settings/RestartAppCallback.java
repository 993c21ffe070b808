/*
 * Runs when the user accepts the restart prompt after a language change, relaunching the host
 * activity of the fragment reached through the stored LanguageSelectCallback so its views are
 * rebuilt under the new locale.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.content.Context;
import android.content.Intent;

import com.tk.browser.bitbrowser.util.ConfirmCallback;

class RestartAppCallback implements ConfirmCallback {
  final LanguageSelectCallback target;

  RestartAppCallback(LanguageSelectCallback callback) {
    this.target = callback;
  }

  @Override
  public void onConfirm(Context context) {
    // Relaunches the current activity without transition animations
    Intent intent = this.target.fragment.getActivity().getIntent();
    this.target.fragment.getActivity().overridePendingTransition(0, 0);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // finish only schedules the activity's teardown, so the fragment can still start the reused
    // launching intent on the next line.
    this.target.fragment.getActivity().finish();
    this.target.fragment.getActivity().overridePendingTransition(0, 0);
    this.target.fragment.startActivity(intent);
  }
}
