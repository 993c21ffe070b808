/*
 * Sends a debounced tap on the settings back button to SettingsActivity.onBack, so a quick double
 * tap runs it once.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsBackListener extends DebouncingOnClickListener {

    final SettingsActivity activity;
    final SettingsActivity$$ViewBinder binder;

    SettingsBackListener(SettingsActivity$$ViewBinder binder, SettingsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBack();
    }
}
