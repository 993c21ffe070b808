/*
 * Checks several small screens. Two have back buttons and two close with the back key. The
 * brightness bar writes both window and system brightness with a floor of 20. The
 * storage-permission prompt is shared by two base activity types. Permission grants and rationale
 * flags live on the shadow application and package manager, and they are set before a screen is
 * set up, because the prompt or request happens during setup.
 */
package com.tk.browser.bitbrowser.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.activity.wifitransfer.TKFileTransferSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {
    /**
     * Always passed together; the tests grant, deny and flag both at once.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
    }

    @Test
    public void eachSmallScreenOpensAndItsBackButtonFinishesIt() {
        // These two screens close through their imbBack button; the next two respond to the back
        // key.
        for (Class<? extends Activity> screen : new Class[]{SDCardActivity.class, DownloadSettingActivity.class}) {
            Activity a = start(screen);
            a.findViewById(R.id.imbBack).performClick();
            assertTrue(screen.getSimpleName(), a.isFinishing());
        }
        for (Class<? extends Activity> screen : new Class[]{ChooseLocationDownloadActivity.class, TKBrightnessActivity.class}) {
            Activity a = start(screen);
            a.onBackPressed();
            assertTrue(screen.getSimpleName(), a.isFinishing());
        }
    }

    @Test
    public void brightnessBarSetsWindowAndSystemBrightnessWithAFloorOf20() {
        // 128 of 255 is shown as 50%, since 128 / 255 ≈ 50.2 and the fraction is dropped.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        TKBrightnessActivity a = start(TKBrightnessActivity.class);
        SeekBar bar = (SeekBar) a.findViewById(R.id.brightbar);
        TextView percent = (TextView) a.findViewById(R.id.txtPercentage);
        assertEquals(128, bar.getProgress());
        assertEquals("50%", percent.getText().toString());

        // setProgress() alone does not imitate lifting a finger, so the release callback is called
        // by hand after each move.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        bar.setProgress(255);
        listener.onStopTrackingTouch(bar);
        // Progress 255 gives window brightness 255 / 255 = 1.
        assertEquals(1f, a.getWindow().getAttributes().screenBrightness, 0.001f);
        // Progress 5 is below the floor and is raised to 20. The label shows 20 / 255 ≈ 7.8 as
        // "7%", the window gets ≈ 0.078, and the system setting becomes 20.
        bar.setProgress(5);
        listener.onStopTrackingTouch(bar);
        assertEquals("7%", percent.getText().toString());
        assertEquals(20 / 255f, a.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(20, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
    }

    /** The prompt of each base activity: without the permissions and with both rationale flags. */
    @Test
    public void storagePromptOfBothBasesRetriesOrFinishes() {
        for (Class<? extends Activity> screen : new Class[]{SDCardActivity.class, TKFileTransferSettingActivity.class}) {
            for (DialogAction button : new DialogAction[]{DialogAction.POSITIVE, DialogAction.NEGATIVE}) {
                // Built but not yet set up, so the rationale flags are in place before the screen
                // is created.
                ActivityController<? extends Activity> c = Robolectric.buildActivity(screen, new Intent(app, screen));
                for (String permission : STORAGE) {
                    shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
                }
                Activity a = c.setup().get();
                MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
                assertTrue(dialog.isShowing());
                // With rationale set, the prompt shows first and nothing is requested yet.
                assertNull(shadowOf(a).getLastRequestedPermission());
                dialog.getActionButton(button).performClick();
                ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
                if (button == DialogAction.POSITIVE) {
                    // Positive sends the request with code 77, dismisses the prompt and keeps the
                    // screen open.
                    assertEquals(77, request.requestCode);
                    assertFalse(dialog.isShowing());
                    assertFalse(a.isFinishing());
                } else {
                    // Negative asks for nothing and finishes the screen.
                    assertNull(request);
                    assertTrue(a.isFinishing());
                }
            }
            // Without the rationale the permissions are asked for at once; with them nothing is asked.
            for (String permission : STORAGE) {
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, false);
            }
            // With the flags off, the request with code 77 goes out during setup.
            Activity a = start(screen);
            assertEquals(77, shadowOf(a).getLastRequestedPermission().requestCode);
            // Once both are granted, a new screen asks for nothing.
            shadowOf(app).grantPermissions(STORAGE);
            a = start(screen);
            assertNull(shadowOf(a).getLastRequestedPermission());
            // Revoked again, so the next screen in the loop starts without them.
            shadowOf(app).denyPermissions(STORAGE);
        }
    }
}
