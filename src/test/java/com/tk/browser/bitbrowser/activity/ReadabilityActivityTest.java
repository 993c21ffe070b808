/*
 * One end-to-end test of reader view. A local HttpServer on a free port serves a small page, and
 * ReadabilityServer, loaded from a PKCS#12 keystore, answers as the parser on port 443. The page
 * is opened in the main screen, and the menu's "Reader view" row is tapped twice. With an empty
 * token it only shows a toast. With a token it starts ReadabilityActivity, which the test builds
 * from that exact intent and polls until its WebView receives the parsed content. Both servers are
 * stopped in finally, even when an assertion fails.
 */
package com.tk.browser.bitbrowser.activity;

import static com.tk.browser.bitbrowser.activity.BrowserActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import com.sun.net.httpserver.HttpServer;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.util.AppSettings;

import example.readability.ReadabilityServer;

import java.io.File;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * Reader view against the stub parser (www.readability.com is this machine by the tests' hosts
 * file and its certificate is trusted by surefire's argLine); the page comes from a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadabilityActivityTest {

    @Test
    public void readerShowsTheTitleAndParagraphsOfTheOpenPage() throws Exception {
        // One title and two paragraphs. The assertions expect the title back as an h2 and the
        // paragraphs unchanged.
        byte[] page = ("<html><head><title>Tide tables</title></head><body><p>High water comes twice a day.</p>"
                + "<p>Low water follows some six hours later.</p></body></html>").getBytes("UTF-8");
        // Port 0 lets the system pick a free port, read back when the URL is built. Backlog 0 uses
        // the system default.
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/tides.html", exchange -> {
            // The exact length is given up front, so the body goes out with a fixed length, and
            // close() ends the exchange.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        site.start();
        // The keystore path is relative to the working directory the tests run in.
        ReadabilityServer parser = new ReadabilityServer(new File("stubs/example/readability/readability.p12"), 443);
        parser.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            firstStartDone();
            // An empty token must stop reader view before anything is started.
            AppSettings.getInstance(app).setReadabilityToken("");
            BrowserActivity a = open(null);
            String url = "http://127.0.0.1:" + site.getAddress().getPort() + "/tides.html";
            type(a, url);
            // Drops the intents queued while the page was opened, so the next check sees only what
            // reader view started.
            shadowOf(a).clearNextStartedActivities();

            // The menu key opens the dialog that holds the "Reader view" row.
            a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
            tapRow(dialog(), "Reader view");
            assertEquals(app.getString(R.string.toast_token_empty), toast());
            assertNull(shadowOf(a).getNextStartedActivity());

            AppSettings.getInstance(app).setReadabilityToken("reader-token");
            a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
            tapRow(dialog(), "Reader view");
            Intent reader = shadowOf(a).getNextStartedActivity();
            // The reader is built from the intent the main screen actually sent.
            ReadabilityActivity r = Robolectric.buildActivity(ReadabilityActivity.class, reader).setup().get();
            ShadowWebView web = shadowOf(r.contentView);
            // Polls up to 200 × 25 ms, five seconds, and stops early if the reader finishes, so
            // the assertion below reports the failure.
            for (int i = 0; i < 200 && web.getLastLoadDataWithBaseURL() == null && !r.isFinishing(); i++) {
                Thread.sleep(25);
                idle();
            }
            assertNotNull(web.getLastLoadDataWithBaseURL());
            String shown = web.getLastLoadDataWithBaseURL().data;
            assertTrue(shown, shown.contains("<h2>Tide tables</h2>"));
            assertTrue(shown, shown.contains("<p>High water comes twice a day.</p>"));
            assertTrue(shown, shown.contains("<p>Low water follows some six hours later.</p>"));
            // The base URL is the page's own address, so relative links in the reader content
            // resolve against the original site.
            assertEquals(url, web.getLastLoadDataWithBaseURL().baseUrl);
        } finally {
            parser.stop();
            site.stop(0);
        }
    }
}
