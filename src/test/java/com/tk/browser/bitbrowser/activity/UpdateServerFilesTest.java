/*
 * Robolectric tests that run BrowserActivity and SettingsActivity against a local UpdateServer,
 * which serves the updates.example test resource folder on port 443. Every test begins with the
 * day counters at zero and an empty ad-host list, both set in the @Before. The main-screen tests
 * then act as the download service themselves: they fetch each queued DownloadManager request,
 * broadcast that it finished, and poll the main looper until the background work shows its result.
 * The settings test clicks the new-version row and polls for the dialog's message. The server is
 * stopped after each test that started one.
 */
package com.tk.browser.bitbrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.controller.AdBlocker;
import com.tk.browser.bitbrowser.database.UrlRecord;
import com.tk.browser.bitbrowser.util.AppSettings;

import example.updates.UpdateServer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * The main screen's files from the stub update server (updates.example is this machine by the
 * tests' hosts file): the ad hosts list and the suggested URLs, and the settings' check for a
 * new version.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateServerFilesTest {

    /**
     * The Robolectric application supplies the AppSettings and AdBlocker singletons, the
     * permission grants and the DownloadManager whose shadow completeDownloads drives.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The folder under external storage named by DIRECTORY_NOTIFICATIONS, where the tests write
     * and expect hosts.txt; it is created in setup.
     */
    private final File config = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_NOTIFICATIONS);
    private UpdateServer server;

    /** The settings and the ad blocker outlive a test: no file was fetched yet and no host is listed. */
    @Before
    public void nothingFetchedYet() throws Exception {
        AppSettings settings = AppSettings.getInstance(app);
        // All three counters start at 0, so the failed-download test's check that the hosts day is
        // still 0 shows nothing was recorded.
        settings.setLastUpdateHostAdsblock(0);
        settings.setLastUpdateSuggestUrl(0);
        settings.setLastUpdateDay(0);
        config.mkdirs();
        // Loading an empty hosts.txt empties the ad blocker's host set. The file is deleted right
        // after, so the failed-download test can assert that no hosts.txt exists.
        File empty = new File(config, "hosts.txt");
        empty.createNewFile();
        AdBlocker.getInstance(app).loadHosts();
        empty.delete();
    }

    @After
    public void stopServer() {
        // The failed-download test never starts a server, so server can be null here.
        if (server != null) server.stop();
    }

    private BrowserActivity start() throws Exception {
        // Permissions are granted before the activity is built, because setup() runs its creation
        // at once.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(BrowserActivity.class, launcher).setup().get();
    }

    /** The system download service's part: each queued URL is saved where it was asked, then announced. */
    private void completeDownloads() {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // Ids run from 0 up to the request count inclusive, and ids with no request are skipped,
        // so every request is reached whether numbering starts at 0 or 1.
        for (long id = 0; id <= downloads.getRequestCount(); id++) {
            DownloadManager.Request request = downloads.getRequest(id);
            if (request == null) continue;
            // Robolectric keeps the public folders apart from the storage root; on a device they are one.
            String path = shadowOf(request).getDestination().getPath();
            // The public-folder prefix is cut off the destination and the rest is joined to the
            // storage root. For example, a destination of <public>/X/y becomes <storage root>/X/y.
            File file = new File(Environment.getExternalStorageDirectory(),
                    path.substring(Environment.getExternalStoragePublicDirectory("").getPath().length()));
            file.getParentFile().mkdirs();
            // Without a running server the fetch throws, and the request is marked failed; the
            // failed-download test relies on this.
            try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
            } catch (Exception e) {
                shadowOf(request).setStatus(DownloadManager.STATUS_FAILED);
            }
            // The broadcast is sent for failures too, so the app sees every outcome; the id extra
            // tells it which request finished.
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        }
        // Runs the receivers queued on the main looper by the broadcasts above.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the omnibox's suggestions, as last rebuilt, hold the first URL of the server's list. */
    private static boolean suggests(BrowserActivity activity) {
        for (Object item : activity.autoCompleteItems) {
            // Items are cast to UrlRecord; a list holding any other type would throw here.
            if ("http://news.example/".equals(((UrlRecord) item).getSiteURL())) return true;
        }
        return false;
    }

    @Test
    public void firstStartFetchesTheHostsListAndTheSuggestedUrls() throws Exception {
        // Serves the resource folder using the keystore file beside it, on 443, the https port.
        server = new UpdateServer(new File(getClass().getResource("/updates.example").toURI()),
                new File("stubs/example/updates/updates.p12"), 443);
        server.start();
        BrowserActivity activity = start();
        completeDownloads();
        // Extraction runs on its own threads, then the suggestions are rebuilt on the UI thread.
        for (int i = 0; i < 100 && (!suggests(activity) || !activity.adBlocker.isAd("http://ads.example/")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // A URL with a path on the listed host also counts as an ad, not only the bare host URL.
        assertTrue(activity.adBlocker.isAd("http://ads.example/banner.js"));
        assertTrue(new File(config, "hosts.txt").isFile());
        // Only the extracted hosts.txt is left; the zip is gone.
        assertFalse(new File(config, "hosts.txt.zip").exists());
        // The days are compared as day-of-year values taken from the default Calendar.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        assertEquals(today, AppSettings.getInstance(activity).getLastUpdateHostAdsblock());
        assertEquals(today, AppSettings.getInstance(activity).getLastUpdateSuggestUrl());
        assertTrue(suggests(activity));
    }

    @Test
    public void aFailedDownloadLeavesTheListsAndDaysAsTheyWere() throws Exception {
        // With no server running, every fetch in completeDownloads fails and each request is
        // marked failed.
        BrowserActivity activity = start();
        completeDownloads();

        assertEquals(0, AppSettings.getInstance(activity).getLastUpdateHostAdsblock());
        assertFalse(new File(config, "hosts.txt").exists());
        assertFalse(suggests(activity));
    }

    @Test
    public void theSettingsCheckSaysUpToDateWhenTheServerHasNoNewerVersion() throws Exception {
        server = new UpdateServer(new File(getClass().getResource("/updates.example").toURI()),
                new File("stubs/example/updates/updates.p12"), 443);
        server.start();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.RlNewVersion).performClick();
        String upToDate = activity.getString(R.string.app_uptodate);
        // idleFor moves the main looper's clock 2 s ahead on each try, so delayed posts run too;
        // there are at most 100 tries.
        for (int i = 0; i < 100 && !upToDate.equals(message()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Thread.sleep(50);
        }

        assertEquals(upToDate, message());
    }

    private static String message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null while there is no dialog or no message, so the polling comparison stays
        // false until the text arrives.
        return dialog == null || shadowOf(dialog).getMessage() == null ? null : shadowOf(dialog).getMessage().toString();
    }
}
