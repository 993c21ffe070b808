/*
 * Robolectric test that starts whatever activity the package's launcher intent names, using native
 * graphics and a fixed phone-sized screen. It renders the window's decor view into a bitmap and
 * saves it as a PNG. Then it checks that the home grid exists and the about-blank view is shown.
 * The picture is only written out for viewing and is never compared with anything.
 */
package com.tk.browser.bitbrowser;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app as a launcher does and writes a picture of its window to target/screens/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartTest {

    @Test
    public void launcherShowsTheHomeScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // a start after the first one, which opens the introduction
        AppSettings.getInstance(app).setSpFirst(false);
        // The prefs flag is cleared as well, so both stores agree that the first start is over.
        PrefsManager.getInstance(app).putBoolean("KEY_IS_FIRST_LAUNCH", false);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the launcher intent, so the test follows whichever activity the
        // manifest marks as the launcher.
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();

        View decor = activity.getWindow().getDecorView();
        // After setup() the decor view has the size of the configured screen; a zero size would
        // make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        File file = new File("target/screens/start.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false when it cannot write the PNG, which fails the test.
            assertTrue(picture.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        assertNotNull(activity.findViewById(R.id.home_grid));
        assertTrue(activity.findViewById(R.id.home_about_blank).isShown());
    }
}
