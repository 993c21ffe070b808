/*
 * Starts SettingsActivity through IntentLauncher with the "appearBottomRight" animation name when
 * the view is clicked.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import com.tk.browser.bitbrowser.util.IntentLauncher;

/**
 * Opens the settings activity
 */
class OpenSettingsClickListener implements View.OnClickListener {
    final BrowserActivity activity;
    OpenSettingsClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored; each click makes the same launch call.
        IntentLauncher.launchWithAnimation(activity, SettingsActivity.class,
                "appearBottomRight");
    }
}
