/*
 * Applies a language picked in a single-choice dialog on the general settings screen. It stores
 * the picked index, switches the app and default locale, refreshes one visible label, then asks
 * whether to restart the activity. The restart prompt pairs CancelRestartCallback and
 * RestartAppCallback, and both reach back to the fragment through this callback.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.content.res.Configuration;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.app.LanguageHelper;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.UiUtils;

import java.util.Locale;

class LanguageSelectCallback implements MaterialDialog.ListCallbackSingleChoice {
  final GeneralSettingsFragment fragment;

  LanguageSelectCallback(GeneralSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onSelection(MaterialDialog dialog, View view, int position, CharSequence text) {
    this.fragment.languageText.setText(text);
    AppSettings.getInstance(this.fragment.getActivity()).setLanguage(position);
    Locale locale;
    // Only index 0 maps to English; every other position selects Vietnamese, so index 1, or any
    // later entry, gives "vi".
    if (position == 0) {
      LanguageHelper.setLocale(this.fragment.getActivity(), "en");
      locale = new Locale("en");
    } else {
      LanguageHelper.setLocale(this.fragment.getActivity(), "vi");
      locale = new Locale("vi");
    }
    // The change-language flag is set before the prompt, so it is recorded whether or not the user
    // restarts.
    AppSettings.getInstance(this.fragment.getActivity()).setChangeLanguage(true);
    Locale.setDefault(locale);
    Configuration configuration = new Configuration();
    configuration.locale = locale;
    // Updating the fragment's resources lets the getString calls below already return text in the
    // new language, before any restart.
    this.fragment.getResources().updateConfiguration(configuration, this.fragment.getResources().getDisplayMetrics());
    this.fragment.displayText.setText(this.fragment.getString(R.string.setting_display));
    dialog.dismiss();
    UiUtils.showConfirmDialog(this.fragment.getActivity(), this.fragment.getString(R.string.setting_language), this.fragment.getString(R.string.restart_app_to_see_change), this.fragment.getString(R.string.no), this.fragment.getString(R.string.restart), new CancelRestartCallback(this), new RestartAppCallback(this));
    // Returning true lets MaterialDialog keep the picked item as the selection.
    return true;
  }
}
