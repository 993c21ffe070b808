/*
 * Handles declining the restart prompt: onConfirm does nothing, so the chosen language stays saved
 * while the running activity is left as it is.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.content.Context;

import com.tk.browser.bitbrowser.util.ConfirmCallback;

class CancelRestartCallback implements ConfirmCallback {
  final LanguageSelectCallback target;

  CancelRestartCallback(LanguageSelectCallback callback) {
    this.target = callback;
  }

  @Override
  public void onConfirm(Context context) {}
}
