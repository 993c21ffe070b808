package com.tk.browser.bitbrowser.controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.tk.browser.bitbrowser.util.ZipExtractor;

import example.updates.UpdateServer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad hosts list as the main screen takes it from the stub update server: the zip lands in
 * the config folder (Notifications while BitBrowser/Config is missing), is extracted there and
 * AdBlocker reloads it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdBlockerTest {

    private final File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_NOTIFICATIONS);

    private static void extract(File zip, File dir) {
        new ZipExtractor(zip.getPath(), dir.getPath() + "/").extract();
    }

    @Test
    public void theServersHostsListIsExtractedAndLoaded() throws Exception {
        dir.mkdirs();
        File zip = new File(dir, "hosts.txt.zip");
        UpdateServer server = new UpdateServer(
                new File(getClass().getResource("/updates.example").toURI()), 80);
        server.start();
        // The system download service's part: the file at the URL is saved where it was asked.
        try (InputStream in = new URL("http://updates.example/data/hosts.txt.zip").openStream()) {
            Files.copy(in, zip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } finally {
            server.stop();
        }
        extract(zip, dir);
        AdBlocker blocker = new AdBlocker();
        blocker.loadHosts();

        assertTrue(blocker.isAd("http://ads.example/banner.js"));
        assertTrue(blocker.isAd("https://www.Tracker.example/t?x=1"));
        assertFalse(blocker.isAd("http://news.example/ads.example"));
    }

    @Test
    public void aBadZipLeavesTheLoadedListAsItWas() throws Exception {
        dir.mkdirs();
        Files.write(new File(dir, "hosts.txt").toPath(), "ads.example\n".getBytes());
        File zip = new File(dir, "hosts.txt.zip");
        Files.write(zip.toPath(), "not a zip".getBytes());
        extract(zip, dir);
        AdBlocker blocker = new AdBlocker();
        blocker.loadHosts();

        assertTrue(blocker.isAd("http://ads.example/banner.js"));
    }
}
