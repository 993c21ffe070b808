package com.tk.browser.bitbrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;

import butterknife.ButterKnife;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.History;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.service.ClearService;
import com.tk.browser.bitbrowser.util.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The clear-data screen and the clear-on-quit service: each kind of data is cleared by its own
 * choice only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ClearDataTest.CacheShadow.class, ClearDataTest.LocationShadow.class})
public class ClearDataTest {

    /** Records that a web view's cache was cleared, which the framework's shadow keeps per view. */
    @Implements(WebView.class)
    public static class CacheShadow extends ShadowWebView {
        static boolean cleared;

        @Implementation
        protected void clearCache(boolean includeDiskFiles) {
            cleared = true;
        }
    }

    /** Records that the sites' location answers were forgotten. */
    @Implements(GeolocationPermissions.class)
    public static class LocationShadow {
        static boolean cleared;

        @Implementation
        protected static GeolocationPermissions getInstance() {
            return Shadow.newInstanceOf(GeolocationPermissions.class);
        }

        @Implementation
        protected void clearAll() {
            cleared = true;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final RealmDatabase db = RealmDatabase.getInstance();

    /** Stores one item of every kind. */
    private void seed() {
        History history = new History();
        history.setSiteURL("http://h.example/");
        history.setTitle("H");
        db.updateHistory(history);
        db.addBookmark("http://b.example/", "B", 1, null);
        CacheShadow.cleared = false;
        CookieManager.getInstance().setCookie("http://c.example/", "k=v");
        shadowOf(WebViewDatabase.getInstance(app)).resetClearFormData();
        WebViewDatabase.getInstance(app).setHttpAuthUsernamePassword("p.example", "r", "u", "pw");
        LocationShadow.cleared = false;
    }

    /** The kinds of data that are gone, in the screen's row order. */
    private String cleared() {
        String gone = (db.getAllHistory().isEmpty() ? " history" : "")
                + (db.getAllBookmarks().isEmpty() ? " bookmarks" : "")
                + (CacheShadow.cleared ? " cache" : "")
                + (CookieManager.getInstance().hasCookies() ? "" : " cookies")
                + (shadowOf(WebViewDatabase.getInstance(app)).wasClearFormDataCalled() ? " forms" : "")
                + (WebViewDatabase.getInstance(app).hasHttpAuthUsernamePassword() ? "" : " passwords")
                + (LocationShadow.cleared ? " locations" : "");
        return gone.trim();
    }

    /** Ticks one row on a fresh screen, clears, and tells what is gone. */
    private String clearByRow(int rowId) {
        seed();
        ClearActivity activity = Robolectric.buildActivity(ClearActivity.class,
                new Intent(app, ClearActivity.class)).setup().get();
        activity.findViewById(rowId).performClick();
        // The rows' clicks are debounced until the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnClearData).performClick();
        assertEquals(app.getString(R.string.msg_clear_complete), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        return cleared();
    }

    @Test
    public void eachRowClearsItsOwnKind() {
        assertEquals("history", clearByRow(R.id.clearWebHistory));
        assertEquals("bookmarks", clearByRow(R.id.clearBookmark));
        assertEquals("cache", clearByRow(R.id.clearWebData));
        assertEquals("cookies", clearByRow(R.id.clearWebCookie));
        assertEquals("forms", clearByRow(R.id.clearWebTemplate));
        assertEquals("passwords", clearByRow(R.id.clearWebPassword));
        assertEquals("locations", clearByRow(R.id.clearWebLocation));
    }

    @Test
    public void nothingTickedClearsNothingAndStays() {
        seed();
        ClearActivity activity = Robolectric.buildActivity(ClearActivity.class,
                new Intent(app, ClearActivity.class)).setup().get();
        activity.findViewById(R.id.btnClearData).performClick();
        assertEquals(app.getString(R.string.msg_clear_nothing), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("", cleared());
        ButterKnife.bind(activity).unbind();
        assertNull(activity.checkboxClearLocation);
    }

    @Test
    public void clearServiceClearsTheChosenKindsAndStops() {
        seed();
        PrefsManager prefs = PrefsManager.getInstance(app);
        prefs.putBoolean("KEY_CLEAR_HISTORY", true);
        prefs.putBoolean("KEY_CLEAR_BOOKMARK", false);
        prefs.putBoolean("KEY_CLEAR_CACHE", true);
        prefs.putBoolean("KEY_CLEAR_COOKIE", false);
        prefs.putBoolean("KEY_CLEAR_FORM_DATA", true);
        prefs.putBoolean("KEY_CLEAR_PASSWORD", false);
        // Started as the main screen starts it on exit; it is not destroyed here, because its
        // onDestroy ends the process.
        ClearService service = Robolectric.buildService(ClearService.class,
                new Intent(app, ClearService.class)).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals("history cache forms", cleared());

        seed();
        prefs.putBoolean("KEY_CLEAR_HISTORY", false);
        prefs.putBoolean("KEY_CLEAR_BOOKMARK", true);
        prefs.putBoolean("KEY_CLEAR_CACHE", false);
        prefs.putBoolean("KEY_CLEAR_COOKIE", true);
        prefs.putBoolean("KEY_CLEAR_FORM_DATA", false);
        prefs.putBoolean("KEY_CLEAR_PASSWORD", true);
        Robolectric.buildService(ClearService.class, new Intent(app, ClearService.class)).create().startCommand(0, 1);
        assertEquals("bookmarks cookies passwords", cleared());
    }
}
