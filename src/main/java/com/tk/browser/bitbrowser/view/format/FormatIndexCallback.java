package com.tk.browser.bitbrowser.view.format;

/**
 * Receives the last tapped index when the dialog is confirmed.
 */
public interface FormatIndexCallback {
  void onIndexSelected(int index);
}
