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
    // Calling this before and after finish suppresses both the exit and entry animations.
    this.target.fragment.getActivity().overridePendingTransition(0, 0);
    intent.addFlags(65536);
    intent.addFlags(67108864);
    intent.addFlags(268435456);
    this.target.fragment.getActivity().finish();
    this.target.fragment.getActivity().overridePendingTransition(0, 0);
    // The activity's own intent is reused, so the relaunch keeps its original extras.
    this.target.fragment.startActivity(intent);
  }
}
