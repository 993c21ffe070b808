/*
 * Checks static helpers of BrowserDataCleaner one test at a time: the URL and domain predicates,
 * HTML escaping and suggestion markup, the cookie and form-data clears against Robolectric's
 * WebView stores, and the download helper against the shadow DownloadManager. Only the download
 * test depends on order. It starts one request, finds that request's id by querying the manager,
 * and sets its status through the shadow. It then broadcasts completion events and drains the main
 * looper so the receiver runs before each count is read.
 */
package com.tk.browser.bitbrowser.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.text.Html;
import android.webkit.CookieManager;
import android.webkit.WebViewDatabase;

import com.tk.browser.bitbrowser.download.DownloadResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The URL rules the omnibox, scanner and whitelist rest on, the clear operations and downloads. */
@RunWith(RobolectricTestRunner.class)
public class BrowserDataCleanerTest {

    @Test
    public void urlAndDomainChecks() {
        assertTrue(BrowserDataCleaner.isUrl("example.com/a?b=1"));
        assertTrue(BrowserDataCleaner.isUrl(" https://example.com "));
        // isUrl accepts a bare host with a path and trims outer spaces, but a space inside the
        // text fails, as do empty input and null; isValid also demands a scheme, so a bare host
        // fails it.
        assertFalse(BrowserDataCleaner.isUrl("two words.com"));
        assertFalse(BrowserDataCleaner.isUrl(""));
        assertFalse(BrowserDataCleaner.isUrl(null));
        assertTrue(BrowserDataCleaner.isValid("http://example.com/x"));
        assertFalse(BrowserDataCleaner.isValid("example.com"));
        assertFalse(BrowserDataCleaner.isValid("news today"));
        // isValidDomain wants a dotted host name alone: a scheme, a path, a single label or a
        // label starting with a hyphen each fail.
        assertTrue(BrowserDataCleaner.isValidDomain("m.example.co.uk"));
        assertFalse(BrowserDataCleaner.isValidDomain("http://example.com"));
        assertFalse(BrowserDataCleaner.isValidDomain("example.com/path"));
        assertFalse(BrowserDataCleaner.isValidDomain("localhost"));
        assertFalse(BrowserDataCleaner.isValidDomain("-bad.com"));
    }

    @Test
    public void escapingAndSuggestionsShowTheUrlAsItIs() {
        // The URL holds every character escape touches, so the round trip through Html.fromHtml
        // shows nothing is lost or escaped twice.
        String url = "https://example.com/?q=<a>&b=\"c\"";
        assertEquals("a&lt;b&gt;&amp;", BrowserDataCleaner.escape("a<b>&"));
        assertEquals(url, Html.fromHtml(BrowserDataCleaner.escape(url)).toString());
        String suggestion = BrowserDataCleaner.formatSuggestion(url);
        // Only the scheme prefix is greyed and the rest stays escaped text, so decoding the markup
        // gives back the exact URL; text without a scheme comes back unchanged.
        assertTrue(suggestion, suggestion.startsWith("<font color='#9E9E9E'>https://</font>example.com/"));
        assertEquals(url, Html.fromHtml(suggestion).toString());
        assertEquals("example.com", BrowserDataCleaner.formatSuggestion("example.com"));
    }

    @Test
    public void clearOperationsEmptyTheWebStores() {
        Context context = RuntimeEnvironment.getApplication();
        // A cookie is set first so that a null read afterwards shows the clear removed it, not
        // that the store was already empty.
        CookieManager.getInstance().setCookie("https://example.com", "session=1");
        BrowserDataCleaner.clearCookies(context);
        assertNull(CookieManager.getInstance().getCookie("https://example.com"));

        BrowserDataCleaner.clearFormData(context);
        // Form data has no readable store here, so the shadow's record of the call is what is
        // checked.
        assertTrue(shadowOf(WebViewDatabase.getInstance(context)).wasClearFormDataCalled());
    }

    @Test
    public void downloadReportsTheOutcomeOfItsOwnDownloadOnly() {
        Application context = RuntimeEnvironment.getApplication();
        // results[0] counts successes and results[1] failures; an array lets the anonymous
        // callback change them.
        final int[] results = new int[2];
        DownloadResultCallback callback = new DownloadResultCallback() {
            @Override public void onSuccess() { results[0]++; }
            @Override public void onFailure() { results[1]++; }
        };
        // A folder the platform does not allow is a failure told at once.
        BrowserDataCleaner.download("hosts.txt.zip", "BitBrowser/Config", context, "https://updates.example/data/hosts.txt.zip", "", callback);
        assertEquals(1, results[1]);
        // The notifications folder is a standard public directory, so this request reaches the
        // manager; being the only request, its row is the first the query returns.
        BrowserDataCleaner.download("hosts.txt.zip", Environment.DIRECTORY_NOTIFICATIONS, context, "https://updates.example/data/hosts.txt.zip", "", callback);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        Cursor cursor = manager.query(new DownloadManager.Query());
        cursor.moveToFirst();
        long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
        // Marking the request successful gives the receiver a completed status to read when the
        // matching broadcast arrives.
        shadowOf(shadowOf(manager).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);

        // A completion for a different id (id + 1) must leave this callback alone, so the success
        // count stays 0.
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, results[0]);

        // The matching id gives exactly one success, and failures stay at the 1 from the refused
        // folder.
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results[0]);
        assertEquals(1, results[1]);
    }
}
