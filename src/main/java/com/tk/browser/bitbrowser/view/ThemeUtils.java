/*
 * Reads both settings from AppSettings on every call, so each screen that calls it picks up the
 * current values.
 */
package com.tk.browser.bitbrowser.view;

import android.app.Activity;
import android.support.v7.app.AppCompatDelegate;
import android.view.WindowManager;

import com.tk.browser.bitbrowser.util.AppSettings;

/**
 * Applies the display settings that AppSettings keeps to a screen.
 */
public class ThemeUtils {

    /**
     * Shows the window full screen (no status bar) when the full-screen setting is on and clears
     * that otherwise, and sets the day/night mode that app-compat screens take from the night
     * mode setting.
     */
    public static void applyTheme(Activity activity) {
        AppSettings settings = AppSettings.getInstance(activity);
        if (settings.isFullScreen()) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // setDefaultNightMode is app-wide and not per activity, so it reaches every app-compat
        // screen, not only the one passed in.
        AppCompatDelegate.setDefaultNightMode(settings.isNightMode()
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
