/*
 * Checks ad blocking end to end: a hosts list zip is fetched over HTTPS from a local UpdateServer,
 * copied into the external Notifications folder, unpacked there by ZipExtractor and read by
 * AdBlocker.loadHosts. Each test that needs the list calls fetchHostsList first, and loadHosts
 * must run after extraction to see the file. The WebView test then drives a tab's client by hand
 * and reads the per-site counts from RealmDatabase and the running total from PrefsManager.
 */
package com.tk.browser.bitbrowser.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.PrefsManager;
import com.tk.browser.bitbrowser.util.ZipExtractor;
import com.tk.browser.bitbrowser.view.BitWebView;

import example.updates.UpdateServer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Ad blocking with the hosts list as the main screen takes it from the stub update server: the
 * zip lands in the config folder (Notifications while BitBrowser/Config is missing), is
 * extracted there and AdBlocker reloads it; a tab's WebView client then blocks listed hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class AdBlockerTest {

    /**
     * Shared by every step: the zip is saved here and extracted here, and the second test shows
     * loadHosts reading hosts.txt from this same folder.
     */
    private final File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_NOTIFICATIONS);

    private void extract(File zip) {
        // The destination is passed as a folder path ending in a slash; the second test relies on
        // extract returning normally even when the file is not a zip.
        new ZipExtractor(zip.getPath(), dir.getPath() + "/").extract();
    }

    private void fetchHostsList() throws Exception {
        // mkdirs comes first because Files.copy does not create missing parent folders.
        dir.mkdirs();
        File zip = new File(dir, "hosts.txt.zip");
        // The server gets a resource folder to serve and a PKCS#12 keystore for HTTPS on port 443,
        // the default port of the https URL below.
        UpdateServer server = new UpdateServer(
                new File(getClass().getResource("/updates.example").toURI()),
                new File("stubs/example/updates/updates.p12"), 443);
        server.start();
        // The system download service's part: the file at the URL is saved where it was asked.
        try (InputStream in = new URL("https://updates.example/data/hosts.txt.zip").openStream()) {
            Files.copy(in, zip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } finally {
            // Stopping in finally frees the port even when the download throws, so a later test
            // can start the server again.
            server.stop();
        }
        // Extraction runs only after the stream is closed and the zip is fully written.
        extract(zip);
    }

    @Test
    public void theServersHostsListIsExtractedAndLoaded() throws Exception {
        fetchHostsList();
        AdBlocker blocker = new AdBlocker();
        // The list is read from the extracted file here; constructing the blocker alone is not
        // enough.
        blocker.loadHosts();

        assertTrue(blocker.isAd("http://ads.example/banner.js"));
        assertTrue(blocker.isAd("https://www.Tracker.example/t?x=1"));
        assertFalse(blocker.isAd("http://news.example/ads.example"));
    }

    @Test
    public void aBadZipLeavesTheLoadedListAsItWas() throws Exception {
        dir.mkdirs();
        // A valid hosts.txt is already in place before the broken zip is extracted next to it.
        Files.write(new File(dir, "hosts.txt").toPath(), "ads.example\n".getBytes());
        File zip = new File(dir, "hosts.txt.zip");
        Files.write(zip.toPath(), "not a zip".getBytes());
        // extract must not throw on a file that is not a zip, or the test would fail here before
        // its check.
        extract(zip);
        AdBlocker blocker = new AdBlocker();
        blocker.loadHosts();

        // The old entry still loads, so a failed extraction leaves hosts.txt readable as it was.
        assertTrue(blocker.isAd("http://ads.example/banner.js"));
    }

    private static WebResourceRequest request(final String url) {
        // Only the URL varies; every request is a non-main-frame GET with no headers, as a script
        // load from a page would be.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void adRequestsGetAnEmptyAnswerAndAreCountedUnlessThePageIsWhitelisted() throws Exception {
        fetchHostsList();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Hosts are loaded into the instance getInstance returns; the blocking asserted below
        // depends on the tab's client checking that same list.
        AdBlocker.getInstance(activity).loadHosts();
        // The settings outlive a test: blocking is on, as on a first start.
        AppSettings.getInstance(activity).setAdsBlockEnabled(true);
        BitWebView tab = new BitWebView(activity);
        WebViewClient client = shadowOf(tab).getWebViewClient();
        // The tab and its client are both told of the page; the counts below are filed under this
        // page's host, news.example.
        tab.loadUrl("http://news.example/");
        client.onPageStarted(tab, "http://news.example/", null);
        // The preferences object outlives a test, so the total is compared with its start.
        long total = PrefsManager.getInstance(activity).getLong("KEY_ADS_BLOCKED_COUNTER", 0L);

        WebResourceResponse blocked = client.shouldInterceptRequest(tab, request("http://ads.example/a.js"));
        // A blocked request gets a response with an empty body, so the first read is end of stream
        // (-1).
        assertEquals(-1, blocked.getData().read());
        // null tells the WebView to load the request itself, so unlisted hosts pass through.
        assertNull(client.shouldInterceptRequest(tab, request("http://news.example/a.js")));
        client.shouldInterceptRequest(tab, request("http://www.ads.example/b.js"));
        // The counts are asserted only after queued main-looper work has run.
        shadowOf(Looper.getMainLooper()).idle();
        // Both blocks are counted under the page host, not under the ad host.
        assertEquals(2, RealmDatabase.getInstance().getBlockedSite("news.example").getCountBlocked());
        assertEquals(total + 2, (long) PrefsManager.getInstance(activity).getLong("KEY_ADS_BLOCKED_COUNTER", 0L));

        // Whitelisting the page's domain turns blocking off for requests made from that page, even
        // to a listed host.
        AdBlocker.getInstance(activity).addSite("white.example");
        tab.loadUrl("http://white.example/");
        client.onPageStarted(tab, "http://white.example/", null);
        assertNull(client.shouldInterceptRequest(tab, request("http://ads.example/a.js")));
    }
}
