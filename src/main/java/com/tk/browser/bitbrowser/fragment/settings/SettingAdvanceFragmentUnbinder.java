/*
 * Tears down the advanced settings fragment's view bindings. unbind removes the listeners from the
 * stored switches and rows and nulls the fragment's view fields. It then forgets the fragment, so
 * a second call fails. Every view field must be assigned before unbind runs, or the first null one
 * throws NullPointerException.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;

public class SettingAdvanceFragmentUnbinder implements Unbinder {
  /**
   * Stays non-null until unbind completes, and doubles as the marker that shows whether the
   * bindings are already cleared.
   */
  private SettingAdvanceFragment fragment;

  View javaScriptSwitch;

  View multiWindowsSwitch;

  View cookiesSwitch;

  View savePasswordsSwitch;

  View accessLocationSwitch;

  View autoFlashSwitch;

  View autoFlashRow;

  View restoreSettingRow;

  View exportBookmarksRow;

  View importBookmarkRow;

  View userAgentRow;

  View searchEngineRow;

  View zoomRow;

  View turnOnJavaScriptRow;

  View turnOnMultiWindowsRow;

  View turnOnCookiesRow;

  View savePasswordRow;

  View accessLocationRow;

  protected SettingAdvanceFragmentUnbinder(SettingAdvanceFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Each switch field is cast to CompoundButton, so any other view type stored there throws
   * ClassCastException here. Afterwards, taps and toggles on these views call nothing.
   */
  protected void unbindViews(SettingAdvanceFragment target) {
    ((CompoundButton) javaScriptSwitch).setOnCheckedChangeListener(null);
    target.SwitchJavscripts = null;

    ((CompoundButton) multiWindowsSwitch).setOnCheckedChangeListener(null);
    target.SwitchMultiWindows = null;

    ((CompoundButton) cookiesSwitch).setOnCheckedChangeListener(null);
    target.SwitchCookies = null;

    ((CompoundButton) savePasswordsSwitch).setOnCheckedChangeListener(null);
    target.SwitchSavePasswords = null;

    ((CompoundButton) accessLocationSwitch).setOnCheckedChangeListener(null);
    target.SwitchAccessLocation = null;

    ((CompoundButton) autoFlashSwitch).setOnCheckedChangeListener(null);
    target.SwitchAutoFlash = null;

    target.titleUserAgent = null;
    target.titleSearchEngine = null;
    target.titleZoom = null;
    target.parentLayout = null;

    autoFlashRow.setOnClickListener(null);
    restoreSettingRow.setOnClickListener(null);
    exportBookmarksRow.setOnClickListener(null);
    importBookmarkRow.setOnClickListener(null);
    userAgentRow.setOnClickListener(null);
    searchEngineRow.setOnClickListener(null);
    zoomRow.setOnClickListener(null);
    turnOnJavaScriptRow.setOnClickListener(null);
    turnOnMultiWindowsRow.setOnClickListener(null);
    turnOnCookiesRow.setOnClickListener(null);
    savePasswordRow.setOnClickListener(null);
    accessLocationRow.setOnClickListener(null);
  }

  @Override
  public final void unbind() {
    SettingAdvanceFragment target = this.fragment;
    // A repeated call finds null and throws instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);

    // This is cleared only after unbindViews returns, so an exception there leaves the fragment
    // recorded.
    this.fragment = null;
  }
}
