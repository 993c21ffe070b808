/*
 * Base activity for screens hosted in a dragger panel. It shares BaseAppCompatActivity's
 * storage-permission flow but wires its dialog buttons to the dragger grant and cancel listeners.
 * onCreate applies the language, checks permissions, reapplies day/night and the theme, and
 * finally sets the panel friction when a panel exists. initDataStore fills context and
 * dataManager, which stay null until it is called. onResume and onStop add nothing beyond the
 * framework calls.
 */
package com.tk.browser.bitbrowser.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.util.PrefsManager;
import com.tk.browser.bitbrowser.util.UiUtils;
import com.tk.browser.bitbrowser.view.ThemeUtils;

public class BaseDraggerActivity extends com.github.ppamorim.dragger.DraggerActivity {

    /**
     * Read in onCreate; set it false before super.onCreate to skip the permission request on
     * Android 6.0 and up.
     */
    boolean checkPermissions = true;
    protected Context context;
    protected PrefsManager dataManager;

    @Override
    public void setDraggerPosition(com.github.ppamorim.dragger.DraggerPosition draggerPosition) {
        // Unlike onCreate, this does not check getDraggerPanel() for null before using it.
        getDraggerPanel().setDraggerPosition(draggerPosition);
    }

    protected void setupExtras() {

    }

    protected void initDataStore() {
        context = this;
        dataManager = PrefsManager.getInstance(context);
    }

    /**
     * Returns true only when both write and read external storage are granted.
     */
    public boolean hasStoragePermission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    void showPermissionDialog() {
        // A rationale dialog is shown only when both permissions report that a rationale is due;
        // otherwise the system prompt is requested at once with request code 77.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            com.afollestad.materialdialogs.MaterialDialog dialog = UiUtils.createMaterialDialog(this, "#F44336", new String[]{getResources().getString(R.string.granttext),
                    getResources().getString(R.string.grantper),
                    getResources().getString(R.string.grant),
                    getResources().getString(R.string.cancel), null
            });
            dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).setOnClickListener(
                    new DraggerPermissionGrantListener(this, dialog));

            dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.NEGATIVE).setOnClickListener(new DraggerPermissionCancelListener(this));

            // The dialog cannot be closed by back or outside taps, so one of its two buttons must
            // close it.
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
        // Unlike the AppCompat base, the permission check here runs before the day/night mode and
        // the theme are applied.
        if (Build.VERSION.SDK_INT >= 23 && checkPermissions && !hasStoragePermission()) {
            showPermissionDialog();
        }

        getDelegate();
        // Reapplies the current default night mode to this activity through its delegate.
        android.support.v7.app.AppCompatDelegate.setDefaultNightMode(android.support.v7.app.AppCompatDelegate.getDefaultNightMode());
        getDelegate().applyDayNight();


        ThemeUtils.applyTheme(this);

        // getDraggerPanel() is checked for null, so friction is set only when it returns something.
        if (getDraggerPanel() != null) {
            getDraggerPanel().setFriction(10);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

}
