/*
 * Runs DownloadService under Robolectric against a real loopback HTTP server, driving it the way
 * the app does. A request method queues a start intent, deliver() hands every queued intent to one
 * service instance, and await() polls a condition while draining the main looper. Results are read
 * from the files under the configured folder, the records in RealmDatabase, the shadow
 * notifications and the local broadcasts kept in a field. Each test starts from an empty download
 * table with the folder preference set to Dl.
 */
package com.tk.browser.bitbrowser.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.sun.net.httpserver.HttpServer;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.model.DownloadItem;
import com.tk.browser.bitbrowser.util.PrefsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * Downloads through DownloadService as the main screen's download dialog asks for them, from a
 * local HTTP server; paths under /slow/ are sent slowly, so they can be paused and canceled.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    /**
     * Shared 200 KB response body; setUp refills it from a fixed seed, so every run serves the
     * same bytes and file contents can be compared exactly.
     */
    static final byte[] DATA = new byte[200 * 1024];
    Application app = RuntimeEnvironment.getApplication();
    NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    List<Intent> broadcasts = new ArrayList<>();
    HttpServer server;
    DownloadService service;
    File dir;

    @Before
    public void setUp() throws Exception {
        new Random(1).nextBytes(DATA);
        // Port 0 lets the system pick a free port; request() reads it back from the server address
        // to build each URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean slow = exchange.getRequestURI().getPath().startsWith("/slow/");
            exchange.sendResponseHeaders(200, DATA.length);
            try (OutputStream out = exchange.getResponseBody()) {
                // The body goes out in 4096-byte chunks, each flushed. A slow path sends 204800 /
                // 4096 = 50 chunks 300 ms apart, about 15 s, which leaves time to pause or cancel
                // mid-transfer.
                for (int i = 0; i < DATA.length; i += 4096) {
                    out.write(DATA, i, Math.min(4096, DATA.length - i));
                    out.flush();
                    if (slow) Thread.sleep(300);
                }
            } catch (Exception stoppedByClient) {
            }
        });
        // A thread pool lets the two slow downloads be served at once instead of one after the
        // other.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        RealmDatabase.getInstance().removeAllFileDownloads();
        PrefsManager.getInstance(app).putString("KEY_DOWNLOAD_LOCATION", "Dl");
        // Built from the same name as the preference, so files can be looked for where the service
        // should write them.
        dir = new File(Environment.getExternalStorageDirectory(), "Dl");
        // Every download broadcast is kept in arrival order, so a test can inspect the last one.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("com.tkbrowser.download:action_download_broad_cast"));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** A new download record, saved and requested as DownloadConfirmClickListener does. */
    DownloadItem request(int id, String path) {
        DownloadItem item = new DownloadItem();
        item.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + path);
        item.setName(new File(path).getName());
        item.setId(id);
        item.setStatus(3);
        // The start intent is queued before the record is saved, then delivered, in the order the
        // dialog uses.
        DownloadService.requestDownload(app, id, item.getUrl(), item);
        RealmDatabase.getInstance().updateFileDownload(item);
        deliver();
        return item;
    }

    /** Hands the started intents to the service, as the system does. */
    void deliver() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Built once from the first intent and reused, so later pause and cancel intents reach
            // the instance that owns the running downloads.
            if (service == null) service = Robolectric.buildService(DownloadService.class, intent).create().get();
            // Robolectric does not run started services by itself, so each queued intent is passed
            // to onStartCommand by hand.
            service.onStartCommand(intent, 0, 1);
        }
    }

    static void await(Callable<Boolean> condition) throws Exception {
        // Gives up after 15 s; between polls the main looper is drained so work posted to the main
        // thread runs before the next check.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Looks up the persisted record by URL, or null when none matches, so a test can see what was
     * actually saved rather than the in-memory item.
     */
    static DownloadItem stored(String url) {
        for (Object o : RealmDatabase.getInstance().getAllFileDownloads()) {
            if (((DownloadItem) o).getUrl().equals(url)) return (DownloadItem) o;
        }
        return null;
    }

    @Test
    public void downloadsIntoTheFolderWithNotificationBroadcastAndRecord() throws Exception {
        DownloadItem item = request(7, "/file.bin");
        await(() -> stored(item.getUrl()).getStatus() == 6);

        assertArrayEquals(DATA, Files.readAllBytes(new File(dir, "file.bin").toPath()));
        assertEquals(100, stored(item.getUrl()).getProgress());
        // DownloadUtils keeps the decimal mark of the locale current when it was first loaded.
        assertTrue(stored(item.getUrl()).getDownloadPerSize().matches("0[.,]20M/0[.,]20M"));
        // The test looks for notification 1007 for download 7, and for 1001 for download 1 further
        // down.
        assertNotNull(shadowOf(notifications).getNotification(1007));
        Intent last = broadcasts.get(broadcasts.size() - 1);
        assertEquals(7, last.getIntExtra("extra_position", -1));
        assertEquals(6, ((DownloadItem) last.getSerializableExtra("extra_app_info")).getStatus());
    }

    @Test
    public void pausesAndCancelsOneOrAll() throws Exception {
        DownloadItem a = request(1, "/slow/a.bin");
        DownloadItem b = request(2, "/slow/b.bin");
        // Progress is read from the test's own item objects, so the service is expected to update
        // the items it was handed.
        await(() -> a.getProgress() > 0 && b.getProgress() > 0);

        DownloadService.requestPause(app, a.getUrl());
        deliver();
        await(() -> stored(a.getUrl()).getStatus() == 4);
        // A paused download leaves a partial file on disk.
        assertTrue(new File(dir, "a.bin").length() < DATA.length);
        // Pausing one download leaves the other running at its starting status.
        assertEquals(3, b.getStatus());

        // Pause-all has no request helper, so its action intent is started directly.
        app.startService(new Intent(app, DownloadService.class).setAction("com.tkbrowser.download:action_pause_all"));
        deliver();
        await(() -> b.getStatus() == 4);

        DownloadService.requestCancel(app, a.getUrl());
        deliver();
        await(() -> a.getStatus() == 0);
        // Cancel deletes the partial file and that download's notification, while the other
        // download's file stays.
        assertFalse(new File(dir, "a.bin").exists());
        assertNull(shadowOf(notifications).getNotification(1001));
        assertTrue(new File(dir, "b.bin").exists());

        DownloadService.requestCancelAll(app);
        deliver();
        await(() -> b.getStatus() == 0);
        assertFalse(new File(dir, "b.bin").exists());

        // The screen removes the record and asks for the cancel while progress is still queued.
        DownloadItem c = request(3, "/slow/c.bin");
        await(() -> c.getProgress() > 0);
        // The pause lets progress updates pile up before the record is removed, so the cancel has
        // to cope with updates for a record that is already gone.
        Thread.sleep(1000);
        RealmDatabase.getInstance().removeFileDownload(c.getUrl());
        DownloadService.requestCancel(app, c.getUrl());
        deliver();
        await(() -> c.getStatus() == 0);
        // The record must stay removed; queued progress may not write it back.
        assertNull(stored(c.getUrl()));
    }

    @Test
    public void aChangedLocationAppliesToTheNextDownload() throws Exception {
        DownloadItem first = request(1, "/one.bin");
        await(() -> first.getStatus() == 6);
        // Changed only after the first download finished: the next request must use the new
        // folder, and the first file stays where it was.
        PrefsManager.getInstance(app).putString("KEY_DOWNLOAD_LOCATION", "Other");
        DownloadItem second = request(2, "/two.bin");
        await(() -> second.getStatus() == 6);
        assertTrue(new File(dir, "one.bin").exists());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Other/two.bin").exists());
    }
}
