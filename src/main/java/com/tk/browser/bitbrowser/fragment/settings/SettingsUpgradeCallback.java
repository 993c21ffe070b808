/*
 * Reports a manual update check back to the settings screen. It closes the fragment's loading
 * dialog and, when no update is available, shows an up-to-date alert whose cancel button cancels
 * it; nothing is shown when an update exists.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.app.AlertDialog;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.service.upgrade.UpgradeStateListener;

class SettingsUpgradeCallback implements UpgradeStateListener {

    final GeneralSettingsFragment settingsFragment;

    SettingsUpgradeCallback(GeneralSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onUpdateChecked(boolean updateAvailable) {

        // The null check covers a result arriving before any dialog was created, and isShowing
        // skips a dialog the user already cancelled.
        if (settingsFragment.progressDialog != null && settingsFragment.progressDialog.isShowing()) {
            settingsFragment.progressDialog.dismiss();
        }

        if (!updateAvailable) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(settingsFragment.getContext());
            alertDialog.setTitle(R.string.str_update);
            alertDialog.setMessage(R.string.app_uptodate);
            alertDialog.setNegativeButton(android.R.string.cancel,
                    new CancelClickListener(this));

            alertDialog.show();
        }
    }
}
