/*
 * Sets both AppSettings flags, applies the theme to a live activity, and reads back the window's
 * fullscreen flag and AppCompat's default night mode. It then clears both flags and applies the
 * theme again, showing that applyTheme also removes what it set.
 */
package com.tk.browser.bitbrowser.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.app.AppCompatDelegate;
import android.view.WindowManager;

import com.tk.browser.bitbrowser.util.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Full screen and night mode follow the settings each time the theme is applied. */
@RunWith(RobolectricTestRunner.class)
public class ThemeUtilsTest {

    @Test
    public void themeFollowsFullScreenAndNightModeSettings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppSettings settings = AppSettings.getInstance(activity);

        settings.setFullScreen(true);
        settings.setNightMode(true);
        ThemeUtils.applyTheme(activity);
        // Masking with FLAG_FULLSCREEN isolates that one bit from the other window flags the
        // activity already has.
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        settings.setFullScreen(false);
        settings.setNightMode(false);
        ThemeUtils.applyTheme(activity);
        // A zero result shows the flag was cleared by the second apply, not merely left unset.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
