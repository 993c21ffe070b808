package com.tk.browser.bitbrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import butterknife.ButterKnife;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.BlockedSite;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ad-block screen: its counter, its three switches and sharing the count.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsBlockActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the screen as the main menu does, through IntentLauncher. */
    private AdsBlockActivity open() {
        Intent intent = new Intent(app, AdsBlockActivity.class).putExtra("backAnimation", "PullLeftPushRight");
        return Robolectric.buildActivity(AdsBlockActivity.class, intent).setup().get();
    }

    /** Taps a view and lets the debounced clicks through again. */
    private static void tap(AdsBlockActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheCountTogglesTheSwitchesAndSharesTheCount() {
        PrefsManager.getInstance(app).putLong("KEY_ADS_BLOCKED_COUNTER", 0L);
        BlockedSite site = new BlockedSite();
        site.setSiteURL("http://ads-screen.example/");
        site.setTitle("ads");
        site.setCountBlocked(7);
        RealmDatabase.getInstance().saveBlockedSite(site);
        AppSettings settings = AppSettings.getInstance(app);
        settings.setAdsBlockEnabled(false);
        settings.setAdsBlockSpeedup(false);
        settings.setAdsBlockShowNotify(true);

        AdsBlockActivity activity = open();
        assertEquals("7", activity.tvNumberAdsBlocked.getText().toString());
        assertTrue(activity.imbShare.isEnabled());
        assertTrue(activity.SwitchAdsBlockNotify.isChecked());

        tap(activity, R.id.RlAdsBlockOn);
        tap(activity, R.id.RlAdsBlockSpeedUp);
        tap(activity, R.id.RlAdsBlockNotify);
        assertTrue(settings.isAdsBlockEnabled() && settings.isAdsBlockSpeedup() && !settings.isAdsBlockShowNotify());
        tap(activity, R.id.SwitchAdsBlockOn);
        assertFalse(settings.isAdsBlockEnabled());

        tap(activity, R.id.imbShare);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(" 7 "));

        ButterKnife.bind(activity).unbind();
        assertNull(activity.SwitchAdsBlockOn);
    }

    @Test
    public void nothingBlockedLeavesSharingOff() {
        PrefsManager.getInstance(app).putLong("KEY_ADS_BLOCKED_COUNTER", 0L);
        AdsBlockActivity activity = open();
        assertEquals("0", activity.tvNumberAdsBlocked.getText().toString());
        assertFalse(activity.imbShare.isEnabled());
    }
}
