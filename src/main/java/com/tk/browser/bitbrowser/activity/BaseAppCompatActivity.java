/*
 * Base AppCompatActivity whose onCreate applies the language through UiUtils, reapplies the
 * day/night mode and the app theme, and then, on Android 6.0 and up, asks for read and write
 * external-storage access if either is missing. When the system reports that a rationale is due
 * for both permissions, a non-cancelable dialog explains the request first. Its grant button
 * issues the request, and its cancel button finishes the activity. initDataStore fills the
 * activity and dataManager fields, which stay null until it is called.
 */
package com.tk.browser.bitbrowser.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.util.PrefsManager;
import com.tk.browser.bitbrowser.util.UiUtils;
import com.tk.browser.bitbrowser.view.ThemeUtils;

public class BaseAppCompatActivity extends android.support.v7.app.AppCompatActivity {

    public Activity activity;
    protected PrefsManager dataManager;
    /**
     * Read once in onCreate, so a subclass must set it false before super.onCreate runs to skip
     * the storage check.
     */
    boolean checkPermissions = true;

    protected void initDataStore() {
        activity = this;
        dataManager = PrefsManager.getInstance(activity);
    }

    protected void setupExtras() {
    }

    /**
     * True only when both the write and the read permission are granted; one missing permission is
     * enough to return false.
     */
    public boolean hasStoragePermission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    void showPermissionDialog() {
        // The explanatory dialog appears only when a rationale is due for both permissions;
        // otherwise, including a first-time request, the system prompt is requested directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            com.afollestad.materialdialogs.MaterialDialog dialog = UiUtils.createMaterialDialog(this, "#F44336", new String[]{getResources().getString(R.string.granttext),
                    getResources().getString(R.string.grantper),
                    getResources().getString(R.string.grant),
                    getResources().getString(R.string.cancel), null
            });
            dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).setOnClickListener(
                    new AppCompatPermissionGrantListener(this, dialog));

            dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.NEGATIVE).setOnClickListener(new AppCompatPermissionCancelListener(this));

            // Not cancelable, so the user must pick grant or cancel, and cancel finishes the
            // activity.
            dialog.setCancelable(false);
            dialog.show();
        } else
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 77);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UiUtils.applyLanguage(this);

        getDelegate();
        // Sets the default night mode to its current value, then applyDayNight applies it to this
        // activity's delegate before the theme is set.
        android.support.v7.app.AppCompatDelegate.setDefaultNightMode(android.support.v7.app.AppCompatDelegate.getDefaultNightMode());
        getDelegate().applyDayNight();

        ThemeUtils.applyTheme(this);

        // Runtime permissions start at SDK 23; below that no check or request is made.
        if (Build.VERSION.SDK_INT >= 23 && checkPermissions && !hasStoragePermission()) {
            showPermissionDialog();
        }

    }

}
