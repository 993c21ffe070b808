/*
 * Drives the clear-data screen and the clear service under Robolectric, then reads back which
 * kinds of stored data are gone. The three shadows intercept the web cache, geolocation and web
 * database calls, which the framework shadows do not track, and put a tag into the shared static
 * set webCleared whenever one of them is cleared. Every check keeps the same order: seed one item
 * of every kind (which also empties webCleared), run the screen or the service, then build a
 * space-separated list of what is gone with cleared(). Because webCleared is static and shared,
 * seed must run before each clearing step or tags from an earlier run leak into the result.
 */
package com.tk.browser.bitbrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.History;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.service.ClearService;
import com.tk.browser.bitbrowser.util.PrefsManager;

import java.util.HashSet;
import java.util.Set;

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
@Config(shadows = {ClearDataTest.CacheShadow.class, ClearDataTest.LocationShadow.class,
        ClearDataTest.DatabaseShadow.class})
public class ClearDataTest {

    /** The web stores cleared that the framework's shadows do not keep. */
    static final Set<String> webCleared = new HashSet<>();

    // Replaces WebView.clearCache so that any cache clearing leaves the tag "cache" in webCleared;
    // includeDiskFiles is ignored, so either value counts as cleared.
    @Implements(WebView.class)
    public static class CacheShadow extends ShadowWebView {
        @Implementation
        protected void clearCache(boolean includeDiskFiles) {
            webCleared.add("cache");
        }
    }

    // getInstance hands back a shadowed instance, so the code's clearAll call on saved location
    // permissions reaches the method below and is recorded as "locations".
    @Implements(GeolocationPermissions.class)
    public static class LocationShadow {
        @Implementation
        protected static GeolocationPermissions getInstance() {
            return Shadow.newInstanceOf(GeolocationPermissions.class);
        }

        @Implementation
        protected void clearAll() {
            webCleared.add("locations");
        }
    }

    // getInstance returns an in-test object whose has-methods all report false. Only clearFormData
    // and clearHttpAuthUsernamePassword record anything, so the "passwords" kind is detected
    // through the HTTP-auth call alone; clearUsernamePassword records nothing.
    @Implements(WebViewDatabase.class)
    public static class DatabaseShadow {
        @Implementation
        protected static WebViewDatabase getInstance(Context context) {
            return new WebViewDatabase() {
                public boolean hasUsernamePassword() { return false; }
                public void clearUsernamePassword() { }
                public boolean hasHttpAuthUsernamePassword() { return false; }
                public void clearHttpAuthUsernamePassword() { webCleared.add("passwords"); }
                public void setHttpAuthUsernamePassword(String h, String r, String u, String p) { }
                public String[] getHttpAuthUsernamePassword(String h, String r) { return null; }
                public boolean hasFormData() { return false; }
                public void clearFormData() { webCleared.add("forms"); }
            };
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
        CookieManager.getInstance().setCookie("http://c.example/", "k=v");
        // Emptied last, after the real stores are filled, so only clears made after this seeding
        // are reported. The cookie goes through the real CookieManager, whose shadow tracks it
        // without help.
        webCleared.clear();
    }

    /** The kinds of data that are gone, in the screen's row order. */
    private String cleared() {
        // A kind is reported only when it is absent: history and bookmarks by empty database
        // lists, cookies by hasCookies returning false, the rest by the shadows' tags. If only
        // cache and form data were cleared, this builds " cache forms", which trim turns into
        // "cache forms".
        String gone = (db.getAllHistory().isEmpty() ? " history" : "")
                + (db.getAllBookmarks().isEmpty() ? " bookmarks" : "")
                + (webCleared.contains("cache") ? " cache" : "")
                + (CookieManager.getInstance().hasCookies() ? "" : " cookies")
                + (webCleared.contains("forms") ? " forms" : "")
                + (webCleared.contains("passwords") ? " passwords" : "")
                + (webCleared.contains("locations") ? " locations" : "");
        return gone.trim();
    }

    /** The text of the last ToastWrapper toast. */
    private static String toast() {
        // Only the latest toast is read, so a check must look right after the action that shows
        // its message.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    /** Taps a view; clicks are debounced until the main looper runs. */
    private static void tap(ClearActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ticks one row on a fresh screen, clears, and tells what is gone. */
    private String clearByRow(int rowId) {
        seed();
        ClearActivity activity = Robolectric.buildActivity(ClearActivity.class,
                new Intent(app, ClearActivity.class)).setup().get();
        // Only this one row is ticked, so every other kind must survive; the helper seeds anew
        // before each screen, so the seven checks below don't see each other's leftovers.
        tap(activity, rowId);
        tap(activity, R.id.btnClearData);
        // A successful clear shows the completion message and closes the screen; both are checked
        // before reading what is gone.
        assertEquals(app.getString(R.string.msg_clear_complete), toast());
        assertTrue(activity.isFinishing());
        return cleared();
    }

    @Test
    public void eachRowClearsItsOwnKind() {
        // Each call expects exactly its own kind back, so a row that also cleared another kind
        // would give, for example, "history bookmarks" and fail.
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
        // Clear is tapped with no row ticked.
        tap(activity, R.id.btnClearData);
        assertEquals(app.getString(R.string.msg_clear_nothing), toast());
        assertFalse(activity.isFinishing());
        assertEquals("", cleared());
        // Binding the views again and unbinding sets the bound view fields to null, which the next
        // line checks on the location checkbox field.
        ButterKnife.bind(activity).unbind();
        assertNull(activity.checkboxClearLocation);
    }

    @Test
    public void clearServiceClearsTheChosenKindsAndStops() {
        seed();
        // The service reads its choices from these preferences, so they are written before it is
        // built; locations has no key set here and stays uncleared in the result.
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
        // The first run checks that the service stops itself once startCommand has run, and that
        // only the three kinds set true are gone.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals("history cache forms", cleared());

        // Seeded again so the previous run's tags and emptied stores are reset before the opposite
        // choices are tried.
        seed();
        prefs.putBoolean("KEY_CLEAR_HISTORY", false);
        prefs.putBoolean("KEY_CLEAR_BOOKMARK", true);
        prefs.putBoolean("KEY_CLEAR_CACHE", false);
        prefs.putBoolean("KEY_CLEAR_COOKIE", true);
        prefs.putBoolean("KEY_CLEAR_FORM_DATA", false);
        prefs.putBoolean("KEY_CLEAR_PASSWORD", true);
        Robolectric.buildService(ClearService.class, new Intent(app, ClearService.class)).create().startCommand(0, 1);
        // The flipped preferences give the complementary three kinds, showing each key controls
        // its own kind alone.
        assertEquals("bookmarks cookies passwords", cleared());
    }
}
