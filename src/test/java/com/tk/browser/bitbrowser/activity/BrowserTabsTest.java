/*
 * Covers the home grid's shortcut menu, the tabs dialog, windows opened by pages, the link menu,
 * incognito switching, the download and wallpaper paths, the bottom menu panel's numbered items,
 * and intents and page dialogs at the app level. It reuses BrowserActivityTest's static helpers
 * and its static controller. Each test opens the activity itself after start() has reset shortcuts
 * and the first-start state, because some tests save shortcuts or build intents before opening.
 * The download and wallpaper tests serve bytes from a JDK HttpServer on a free loopback port and
 * stop it in a finally block. WallpaperShadow stands in for WallpaperManager and captures the
 * bitmap that is set.
 */
package com.tk.browser.bitbrowser.activity;

import static com.tk.browser.bitbrowser.activity.BrowserActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.app.WallpaperManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.controller.TabManager;
import com.tk.browser.bitbrowser.database.HomeGridItem;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.FileSizeFormatter;
import com.tk.browser.bitbrowser.view.BitRelativeLayout;
import com.tk.browser.bitbrowser.view.BitWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import javax.imageio.ImageIO;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Main screen jobs 5-8: home grid, tabs, the bottom menu panel, and the app-level jobs. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTabsTest {
    /**
     * Set by open inside each test, not in start(), so tests can prepare state before the activity
     * is created.
     */
    BrowserActivity a;

    @Before
    public void start() {
        RealmDatabase.getInstance().removeAllShortcuts();
        firstStartDone();
    }

    private GridView grid() {
        // The grid exists only inside the home layout; if a web page is current, the cast fails,
        // so call this only while home is shown.
        return (GridView) ((BitRelativeLayout) a.currentAlbum).findViewById(R.id.home_grid);
    }

    @Test
    public void homeGridTilesOpenMenuAndReorder() {
        // Saved before open so the grid finds both tiles when the activity builds it.
        RealmDatabase.getInstance().saveShortcut(new HomeGridItem("https://a.example/", "A", "a.png", 0));
        RealmDatabase.getInstance().saveShortcut(new HomeGridItem("https://b.example/", "B", "b.png", 1));
        a = open(null);
        assertEquals(2, grid().getAdapter().getCount());

        // A long-press on position 1 opens the tile menu; Delete removes B from both the store and
        // the grid.
        grid().getOnItemLongClickListener().onItemLongClick(grid(), null, 1, 1);
        tapRow(dialog(), "Delete");
        assertEquals(1, RealmDatabase.getInstance().getAllShortcuts().size());
        assertEquals(1, grid().getAdapter().getCount());

        grid().getOnItemLongClickListener().onItemLongClick(grid(), null, 0, 0);
        tapRow(dialog(), "Rename");
        EditText name = (EditText) dialog().findViewById(R.id.dialog_edit);
        name.setText("Apples");
        // The name is submitted with the editor's done action. It must update the stored title and
        // the tile's second child view.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals("Apples", ((HomeGridItem) RealmDatabase.getInstance().getAllShortcuts().get(0)).getTitle());
        assertEquals("Apples", ((TextView) ((ViewGroup) grid().getChildAt(0)).getChildAt(1)).getText().toString());

        grid().getOnItemLongClickListener().onItemLongClick(grid(), null, 0, 0);
        // Opening a tile in a new tab appends tab 1 and loads the tile's URL there.
        tapRow(dialog(), "Open in new tab");
        assertEquals(2, TabManager.getTabCount());
        assertEquals("https://a.example/", shadowOf((WebView) TabManager.getTab(1)).getLastLoadedUrl());

        a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        tapRow(dialog(), "Edit home layout");
        assertEquals(View.VISIBLE, a.okButton.getVisibility());
        // Confirming the layout edit shows a toast and leaves the single shortcut in place.
        a.okButton.performClick();
        assertEquals(app.getString(R.string.toast_relayout_successful), toast());
        assertEquals(1, RealmDatabase.getInstance().getAllShortcuts().size());

        // A plain tap loads the tile's URL in the current tab.
        grid().performItemClick(null, 0, 0);
        idle();
        assertEquals("https://a.example/", loaded(a));
    }

    @Test
    public void tabsDialogNewSwitchCloseAndWindowOpen() {
        a = open(null);
        type(a, "https://one.example/");
        a.navTabs.performClick();
        Dialog tabs = dialog();
        // The add button appends a tab that shows the home layout, giving two tabs.
        tabs.findViewById(R.id.imageButtonAddTab).performClick();
        idle();
        assertEquals(2, TabManager.getTabCount());
        assertTrue(a.currentAlbum instanceof BitRelativeLayout);

        BitWebView first = (BitWebView) TabManager.getTab(0);
        Message msg = new Handler(Looper.getMainLooper()).obtainMessage();
        // The page's window request is answered through a transport in the message's obj. The
        // asserts below show that the new window becomes tab 1, right after its opener, with three
        // tabs in all.
        WebView.WebViewTransport transport = first.new WebViewTransport();
        msg.obj = transport;
        // The first tab is made current so the window request comes from the tab that is shown.
        a.switchToTab(first, false, false, false);
        first.getWebChromeClient().onCreateWindow(first, false, true, msg);
        idle();
        assertEquals(3, TabManager.getTabCount());
        assertSame(TabManager.getTab(1), transport.getWebView());

        // Clicking a tab's album view makes that tab current.
        TabManager.getTab(2).getAlbumView().performClick();
        assertSame(TabManager.getTab(2), a.currentAlbum);
        a.navTabs.performClick();
        ListView rows = (ListView) dialog().findViewById(R.id.contentTabsSimple);
        assertEquals(3, rows.getAdapter().getCount());
        // The close button on row 1 removes the window tab opened above, leaving two tabs.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.btnClose).performClick();
        assertEquals(2, TabManager.getTabCount());
        assertFalse(TabManager.getTabs().contains(transport.getWebView()));
        TabManager.getTab(0).getAlbumView().performClick();

        // The link menu's new-tab row adds a tab, and its copy row puts the link on the clipboard
        // as plain text.
        a.showLinkMenu("https://link.example/");
        tapRow(dialog(), app.getString(R.string.main_menu_new_tab));
        assertEquals(3, TabManager.getTabCount());
        a.showLinkMenu("https://link.example/");
        tapRow(dialog(), app.getString(R.string.main_menu_copy_link));
        ClipboardManager clips = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://link.example/", clips.getPrimaryClip().getItemAt(0).getText().toString());

        Object closed = a.currentAlbum;
        // Closing the current tab removes it and leaves a home layout shown.
        a.navClose.performClick();
        idle();
        assertFalse(TabManager.getTabs().contains(closed));
        assertTrue(a.currentAlbum instanceof BitRelativeLayout);

        a.navTabs.performClick();
        // Close-all leaves one tab, which shows home.
        dialog().findViewById(R.id.imageButtonCloseAll).performClick();
        idle();
        assertEquals(1, TabManager.getTabCount());
        assertTrue(a.currentAlbum instanceof BitRelativeLayout);

        // Item 10 turns incognito on and adds a tab. Pressed again, it asks for confirmation, and
        // OK turns incognito off and brings the tab count back to one.
        a.onMenuSelected(10);
        idle();
        assertTrue(AppSettings.getInstance(app).isIncognito());
        assertEquals(2, TabManager.getTabCount());
        a.onMenuSelected(10);
        idle();
        dialog().findViewById(R.id.buttonOk).performClick();
        idle();
        assertFalse(AppSettings.getInstance(app).isIncognito());
        assertEquals(1, TabManager.getTabCount());
    }

    @Test
    public void tabsDialogRowRecycledFromATabWithoutUrlShowsTheUrl() {
        a = open(null);
        type(a, "https://one.example/");
        a.navTabs.performClick();
        dialog().findViewById(R.id.imageButtonAddTab).performClick();
        idle();
        a.navTabs.performClick();
        ListView rows = (ListView) dialog().findViewById(R.id.contentTabsSimple);
        // Row 1 is the new home tab, which has no URL, so its url view is hidden.
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals(View.GONE, row.findViewById(R.id.url).getVisibility());
        // Reusing that hidden row for tab 0 must fill in the URL and make the view visible again,
        // otherwise the recycled view would keep it hidden.
        TextView url = (TextView) rows.getAdapter().getView(0, row, rows).findViewById(R.id.url);
        assertEquals("https://one.example/", url.getText().toString());
        assertEquals(View.VISIBLE, url.getVisibility());
    }

    @Test
    public void pageDownloadDialogShowsTheSizeWithoutAskingTheServer() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        // Port 0 lets the system pick a free port, and the handler counts every request it gets.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.incrementAndGet();
            exchange.sendResponseHeaders(200, 2048);
            exchange.getResponseBody().write(new byte[2048]);
            exchange.close();
        });
        server.start();
        try {
            a = open(null);
            type(a, "https://files.example/");
            String file = "http://127.0.0.1:" + server.getAddress().getPort() + "/report.pdf";
            // The listener is given the content length of 2048 directly. The dialog must show the
            // formatted size, and the counter stays at 0, proving the size comes from that
            // argument and not from a request.
            shadowOf((WebView) a.currentAlbum).getDownloadListener().onDownloadStart(file, "", "", "application/pdf", 2048);
            TextView size = (TextView) dialog().findViewById(R.id.sizeText);
            assertEquals("Size: " + FileSizeFormatter.format(2048), size.getText().toString());
            assertEquals(0, asked.get());
        } finally {
            server.stop(0);
        }
    }

    /** The device's wallpaper service: keeps the bitmap that it is given. */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Written by setBitmap from whatever thread calls it, and polled by the test below.
         */
        static Bitmap wallpaper;

        @Implementation
        protected static WallpaperManager getInstance(Context context) {
            // Gives back a manager built by Robolectric, so no real wallpaper service is needed.
            return Shadow.newInstanceOf(WallpaperManager.class);
        }

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            wallpaper = bitmap;
        }
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void setAsBackgroundMakesThePagesImageTheWallpaper() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 6 by 4 PNG, so the wallpaper's size shows that the served image was decoded.
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            a = open(null);
            type(a, "https://photos.example/");
            String image = "http://127.0.0.1:" + server.getAddress().getPort() + "/sea.png";
            // Marking the hit as an image gives the link menu its set-background row.
            shadowOf((WebView) a.currentAlbum).setHitTestResult(
                    ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
            a.showLinkMenu(image);
            tapRow(dialog(), app.getString(R.string.main_menu_set_background));
            // The image is fetched and decoded in the background. The loop waits up to 500 times
            // 10 ms, idling so main-thread callbacks can run.
            for (int i = 0; i < 500 && WallpaperShadow.wallpaper == null; i++) {
                Thread.sleep(10);
                idle();
            }
            assertEquals(6, WallpaperShadow.wallpaper.getWidth());
            assertEquals(4, WallpaperShadow.wallpaper.getHeight());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void menuPanelItemsAndResults() {
        a = open(null);
        ShadowActivity sa = shadowOf(a);
        // Item 1 starts BookmarkActivity for a result, and a returned "URL" extra is loaded in the
        // current tab.
        a.onMenuSelected(1);
        ShadowActivity.IntentForResult bookmarks = sa.getNextStartedActivityForResult();
        assertEquals(BookmarkActivity.class.getName(), bookmarks.intent.getComponent().getClassName());
        sa.receiveResult(bookmarks.intent, Activity.RESULT_OK, new Intent().putExtra("URL", "https://bm.example/"));
        idle();
        assertEquals("https://bm.example/", loaded(a));

        a.onMenuSelected(2);
        ShadowActivity.IntentForResult history = sa.getNextStartedActivityForResult();
        // Item 2 starts HistoryActivitya for a result.
        assertEquals(HistoryActivitya.class.getName(), history.intent.getComponent().getClassName());

        a.onMenuSelected(5);
        idle();
        // Item 5 opens a dialog whose content root holds a grid as its second child; its first
        // entry starts QRScannerActivity, and a returned "CODE" extra is loaded.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0);
        AdapterView<?> grid = (AdapterView<?>) root.getChildAt(1);
        grid.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult qr = sa.getNextStartedActivityForResult();
        assertEquals(QRScannerActivity.class.getName(), qr.intent.getComponent().getClassName());
        sa.receiveResult(qr.intent, Activity.RESULT_OK, new Intent().putExtra("CODE", "https://qr.example/"));
        idle();
        assertEquals("https://qr.example/", loaded(a));

        a.onMenuSelected(21);
        ShadowActivity.IntentForResult size = sa.getNextStartedActivityForResult();
        assertEquals(TKTextSizeActivity.class.getName(), size.intent.getComponent().getClassName());
        // RESULT_OK with null data is delivered to check the result handler accepts it.
        sa.receiveResult(size.intent, Activity.RESULT_OK, null);

        boolean images = AppSettings.getInstance(app).isBlockLoadImage();
        // Item 23 flips the block-images setting.
        a.onMenuSelected(23);
        assertNotEquals(images, AppSettings.getInstance(app).isBlockLoadImage());
        a.onMenuSelected(13);
        // Item 13 starts ClearActivity as a plain activity, not for a result.
        assertEquals(ClearActivity.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appButtonsKeysPageDialogsAndIntents() {
        // The "OPEN" extra loads its URL at start, and a later pause and resume must not add tabs.
        a = open(new Intent().putExtra("OPEN", "https://open.example/"));
        assertEquals("https://open.example/", loaded(a));
        int tabs = TabManager.getTabCount();
        controller.pause().resume();
        idle();
        assertEquals(tabs, TabManager.getTabCount());

        a.navSettings.performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.navExit.performClick();
        AlertDialog exit = (AlertDialog) dialog();
        assertTrue(exit.isShowing());
        // The exit dialog is dismissed with its negative button so the test can go on in the same
        // activity.
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();

        a.navTabs.performClick();
        dialog().findViewById(R.id.imageButtonAddTab).performClick();
        idle();
        AppSettings.getInstance(app).setVolumeControl(0);
        Object shown = a.currentAlbum;
        // With the volume-control setting at 0, volume up switches the shown tab away from the one
        // just added.
        a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertNotSame(shown, a.currentAlbum);

        BitWebView web = (BitWebView) a.currentAlbum;
        assertEquals(View.VISIBLE, a.mainContent.getVisibility());
        // While a custom view is shown, back leaves it and stays on the same tab.
        web.getWebChromeClient().onShowCustomView(new View(a), () -> { });
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertSame(web, a.currentAlbum);

        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "tel://123"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(a).getNextStartedActivity().getAction());
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "tel:123"));
        assertEquals("tel:123", shadowOf(a).getNextStartedActivity().getDataString());

        web.getWebChromeClient().onShowFileChooser(web, uris -> { }, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[0]; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
        });
        // The chooser intent from createIntent is started for a result with request code 258.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(258, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        StringBuilder answers = new StringBuilder();
        web.getWebViewClient().onReceivedHttpAuthRequest(web, new HttpAuthHandler() {
            // Only the handler methods the page code calls are overridden, and each one records
            // its answer in the builder.
            public void proceed(String user, String password) { answers.append(user + ":" + password + ";"); }
        }, "host.example", "realm");
        AlertDialog auth = (AlertDialog) dialog();
        ((EditText) auth.findViewById(R.id.dialog_sign_in_username)).setText("me");
        ((EditText) auth.findViewById(R.id.dialog_sign_in_password)).setText("pw");
        auth.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        web.getWebViewClient().onReceivedSslError(web, new SslErrorHandler() {
            public void cancel() { answers.append("ssl-cancel;"); }
        }, null);
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The callback appends and returns true; append never gives null, so the comparison is
        // always true.
        Handler resubmit = new Handler(Looper.getMainLooper(), m -> answers.append("resend" + m.what) != null);
        // Positive confirms the resubmission, so only the resend message (what 1) is sent and the
        // don't-resend message (what 0) never runs. The expected order is auth, then ssl, then
        // resend.
        web.getWebViewClient().onFormResubmission(web, resubmit.obtainMessage(0), resubmit.obtainMessage(1));
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("me:pw;ssl-cancel;resend1", answers.toString());

        // Tabs are cleared so the new instance starts from an empty tab list.
        TabManager.clearTabs();
        Intent search = new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, "blue sky");
        BrowserActivity b = open(search);
        // A web-search intent's query goes to the search engine: "blue sky" becomes "blue+sky".
        assertTrue(loaded(b).endsWith("blue+sky"));

        TabManager.clearTabs();
        // The "SHORT_URL" extra loads its URL at start. controller now points to this instance,
        // and its pause and resume must keep the tab count.
        BrowserActivity c = open(new Intent().putExtra("SHORT_URL", "https://short.example/"));
        assertEquals("https://short.example/", loaded(c));
        tabs = TabManager.getTabCount();
        controller.pause().resume();
        assertEquals(tabs, TabManager.getTabCount());
    }
}
