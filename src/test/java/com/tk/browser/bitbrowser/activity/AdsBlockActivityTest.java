/*
 * Robolectric tests of AdsBlockActivity driven by real clicks. AppSettings, PrefsManager and the
 * Realm database are seeded before the screen opens. Every tap idles the main looper so the next
 * click is accepted. The second test also opens BrowserActivity with a hosts file loaded. It then
 * asks the current tab's WebViewClient whether a request to a listed host is intercepted, once
 * after each toggle made on the screen.
 */
package com.tk.browser.bitbrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.controller.AdBlocker;
import com.tk.browser.bitbrowser.database.BlockedSite;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.PrefsManager;
import com.tk.browser.bitbrowser.view.BitWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/**
 * The ad-block screen: its counter, its three switches (the on/off switch reaching the tab open on
 * the main screen) and sharing the count.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsBlockActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the screen as the main menu does, through IntentLauncher. */
    private AdsBlockActivity open() {
        Intent intent = new Intent(app, AdsBlockActivity.class).putExtra("backAnimation", "PullLeftPushRight");
        // setup() runs the activity through create, start and resume, so the bound views exist
        // when get() returns.
        return Robolectric.buildActivity(AdsBlockActivity.class, intent).setup().get();
    }

    /** Taps a view and lets the debounced clicks through again. */
    private static void tap(AdsBlockActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheCountTogglesTheSwitchesAndSharesTheCount() {
        // With the pref counter at 0, the 7 shown below can only come from the saved site's
        // countBlocked.
        PrefsManager.getInstance(app).putLong("KEY_ADS_BLOCKED_COUNTER", 0L);
        BlockedSite site = new BlockedSite();
        site.setSiteURL("http://ads-screen.example/");
        site.setTitle("ads");
        site.setCountBlocked(7);
        RealmDatabase.getInstance().saveBlockedSite(site);
        AppSettings settings = AppSettings.getInstance(app);
        settings.setAdsBlockEnabled(false);
        settings.setAdsBlockSpeedup(false);
        // Starting states are off, off, on, so each tap below is seen flipping exactly one
        // setting.
        settings.setAdsBlockShowNotify(true);

        AdsBlockActivity activity = open();
        assertEquals("7", activity.tvNumberAdsBlocked.getText().toString());
        // A nonzero count enables sharing, and the notify switch reflects the stored setting.
        assertTrue(activity.imbShare.isEnabled());
        assertTrue(activity.SwitchAdsBlockNotify.isChecked());

        // Each row tap toggles its setting: blocking and speed-up go on, notifications go off.
        tap(activity, R.id.RlAdsBlockOn);
        tap(activity, R.id.RlAdsBlockSpeedUp);
        tap(activity, R.id.RlAdsBlockNotify);
        assertTrue(settings.isAdsBlockEnabled() && settings.isAdsBlockSpeedup() && !settings.isAdsBlockShowNotify());
        // Tapping the switch view itself, not its row, toggles the setting too.
        tap(activity, R.id.SwitchAdsBlockOn);
        assertFalse(settings.isAdsBlockEnabled());

        tap(activity, R.id.imbShare);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The spaces around 7 keep a digit inside some longer number from matching.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(" 7 "));

        // Binding again and unbinding sets the bound fields to null, which shows SwitchAdsBlockOn
        // is a ButterKnife-bound view.
        ButterKnife.bind(activity).unbind();
        assertNull(activity.SwitchAdsBlockOn);
    }

    @Test
    public void theSwitchReachesTheTabAlreadyOpen() throws Exception {
        File config = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_NOTIFICATIONS);
        config.mkdirs();
        // The hosts file is written before loadHosts runs, so ads.example is on the block list for
        // the checks below.
        Files.write(new File(config, "hosts.txt").toPath(), "ads.example\n".getBytes());
        AdBlocker.getInstance(app).loadHosts();
        AppSettings.getInstance(app).setAdsBlockEnabled(true);
        BrowserActivityTest.firstStartDone();
        BrowserActivity main = BrowserActivityTest.open(null);
        BrowserActivityTest.type(main, "https://news.example/");
        BitWebView tab = (BitWebView) main.currentAlbum;
        WebViewClient client = shadowOf(tab).getWebViewClient();
        // A non-null response means the request was blocked, as expected with blocking on.
        assertNotNull(client.shouldInterceptRequest(tab, "http://ads.example/a.js"));

        // The first pass turns blocking off and expects no interception; the second turns it on
        // again and expects interception.
        for (boolean blocking : new boolean[]{false, true}) {
            main.onMenuSelected(14);
            // The ad-block screen is entered and left through MainScreenResumeTest's helpers, so
            // each check runs once the main screen is back.
            ActivityController<AdsBlockActivity> screen = MainScreenResumeTest.enter(main, AdsBlockActivity.class);
            tap(screen.get(), R.id.RlAdsBlockOn);
            MainScreenResumeTest.leave(screen);
            // The same client of the same tab is asked every time, so the change must reach the
            // tab that was already open.
            assertEquals(blocking, client.shouldInterceptRequest(tab, "http://ads.example/a.js") != null);
        }
    }

    @Test
    public void nothingBlockedLeavesSharingOff() {
        PrefsManager.getInstance(app).putLong("KEY_ADS_BLOCKED_COUNTER", 0L);
        AdsBlockActivity activity = open();
        assertEquals("0", activity.tvNumberAdsBlocked.getText().toString());
        // With a count of 0 there is nothing to share, so the button stays disabled.
        assertFalse(activity.imbShare.isEnabled());
    }
}
