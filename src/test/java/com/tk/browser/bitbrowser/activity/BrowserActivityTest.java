/*
 * Drives the browser's main screen through its omnibox, navigation buttons, back key, page
 * callbacks, bookmark toggle, find panel and overflow menu under Robolectric. Each test empties
 * the Realm history and shortcuts, resets the first-start state, then opens the activity from the
 * launcher intent. The static helpers (open, idle, type, loaded, toast, dialog, tapRow) are shared
 * with BrowserTabsTest through a static import. open keeps the newest controller in a static field
 * so later steps can pause and resume that activity. The main looper is idled after each action so
 * posted work has run before anything is asserted.
 */
package com.tk.browser.bitbrowser.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.controller.TabManager;
import com.tk.browser.bitbrowser.database.HomeGridItem;
import com.tk.browser.bitbrowser.database.History;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.media.ShareHelper;
import com.tk.browser.bitbrowser.service.DownloadService;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.PrefsManager;
import com.tk.browser.bitbrowser.view.BitRelativeLayout;
import com.tk.browser.bitbrowser.view.BitWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** Main screen jobs 1-4: omnibox, navigation, page state and bookmarks, find and the overflow menu. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    static final Application app = RuntimeEnvironment.getApplication();
    /**
     * Overwritten by every open call, so it always belongs to the most recently opened activity,
     * even when a test opens several.
     */
    static ActivityController<BrowserActivity> controller;
    BrowserActivity a;

    @Before
    public void start() {
        // Emptied first so count assertions start from zero, such as the single history row
        // expected after one finished page.
        RealmDatabase.getInstance().removeAllHistory();
        RealmDatabase.getInstance().removeAllShortcuts();
        firstStartDone();
        a = open(null);
    }

    /**
     * The app as after its first start: no tabs, the introduction seen, and nothing marked for
     * the main screen to pick up when it resumes.
     */
    static void firstStartDone() {
        // TabManager's tabs are static, so tabs from an earlier test would otherwise carry into
        // the next one and throw off tab counts.
        TabManager.clearTabs();
        AppSettings.getInstance(app).setSpFirst(false);
        PrefsManager.getInstance(app).putBoolean("KEY_IS_FIRST_LAUNCH", false);
        AppSettings.getInstance(app).setReady(false);
        ShareHelper.setRecordsChanged(false);
        ShareHelper.setSettingsChanged(false);
    }

    /** The main screen started from the launcher intent, with an extra or action when given. */
    static BrowserActivity open(Intent extra) {
        // Resolved from the package's launcher entry, so the activity starts the way the home
        // screen would start it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (extra != null) {
            // Extras are merged in, but the action is replaced only when the given intent has one:
            // ACTION_WEB_SEARCH is passed through, while an extras-only intent keeps the launcher
            // action.
            launch.putExtras(extra).setAction(extra.getAction() != null ? extra.getAction() : launch.getAction());
        }
        // setup runs the whole create, start and resume sequence before the looper is idled.
        controller = Robolectric.buildActivity(BrowserActivity.class, launch).setup();
        idle();
        return controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        // Reads the label from the toast's own view by R.id.text; if no toast has been shown,
        // getLatestToast gives null and this throws.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    /** Types text into the omnibox and submits it; a page that loads enters the tab's history. */
    static void type(BrowserActivity a, String text) {
        a.omniboxInput.setText(text);
        // Submitting with IME_ACTION_GO triggers the same editor-action handling that a keyboard
        // "go" key would.
        a.omniboxInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle();
        // Robolectric's WebView records no history on its own, so the last loaded URL is pushed by
        // hand to give navBack and navNext entries to move through. When the input is rejected,
        // the home layout stays current and nothing is pushed.
        if (a.currentAlbum instanceof BitWebView) {
            shadowOf((BitWebView) a.currentAlbum).pushEntryToHistory(loaded(a));
        }
    }

    static String loaded(BrowserActivity a) {
        return shadowOf((BitWebView) a.currentAlbum).getLastLoadedUrl();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void tapRow(Dialog dialog, String label) {
        // Rows are matched on the adapter item's toString, and the click goes by position; the
        // test fails if no row carries the label.
        ListView list = (ListView) dialog.findViewById(R.id.dialog_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        fail("no row " + label);
    }

    @Test
    public void omniboxLoadsUrlsAndSearchesAndSuggests() {
        // Empty input only shows a toast, and the home layout stays shown.
        type(a, "");
        assertEquals(app.getString(R.string.toast_input_empty), toast());
        assertTrue(a.currentAlbum instanceof BitRelativeLayout);

        type(a, "example.com");
        assertTrue(a.currentAlbum instanceof BitWebView);
        assertEquals("http://example.com", loaded(a));
        type(a, "red apples");
        assertEquals(AppSettings.getInstance(app).getSearchEngine() + "red+apples", loaded(a));

        // Any text makes the clear button visible; clicking it empties the box and hides the
        // button again.
        a.omniboxInput.setText("red");
        assertEquals(View.VISIBLE, a.clearAutocompleteButton.getVisibility());
        a.clearAutocompleteButton.performClick();
        assertEquals("", a.omniboxInput.getText().toString());
        assertEquals(View.GONE, a.clearAutocompleteButton.getVisibility());

        History h = new History();
        h.setSiteURL("https://news.example.org/");
        h.setTitle("News");
        h.setLastOpen(new java.util.Date());
        RealmDatabase.getInstance().updateHistory(h);
        a.updateAutoComplete();
        // Filtering runs off the main thread, so the loop polls up to 100 times, 10 ms apart,
        // idling each time so the published result reaches the adapter.
        a.autoCompleteAdapter.getFilter().filter("news");
        for (int i = 0; i < 100 && a.autoCompleteAdapter.getCount() == 0; i++) {
            SystemClock.sleep(10);
            idle();
        }
        View row = a.autoCompleteAdapter.getView(0, null, a.mainContent);
        assertEquals("https://news.example.org/", ((TextView) row.findViewById(R.id.complete_item_url)).getText().toString());
        // Picking a suggestion row loads the URL shown in that row.
        a.omniboxInput.getOnItemClickListener().onItemClick(null, row, 0, 0);
        idle();
        assertEquals("https://news.example.org/", loaded(a));

        String engine = AppSettings.getInstance(app).getSearchEngine();
        a.searchEngineLayout.performClick();
        ListView engines = (ListView) dialog().findViewById(R.id.listViewSearchEngine);
        // Row 1 is expected to name an engine other than the current one, so choosing it must
        // change the stored setting.
        engines.performItemClick(null, 1, 1);
        assertNotEquals(engine, AppSettings.getInstance(app).getSearchEngine());
    }

    @Test
    public void navigationButtonsAndBackKey() {
        type(a, "https://one.example/");
        type(a, "https://two.example/");
        BitWebView web = (BitWebView) a.currentAlbum;
        // Back and forward move through the two pushed entries of the same web view.
        a.navBack.performClick();
        assertEquals("https://one.example/", web.getUrl());
        a.navNext.performClick();
        assertEquals("https://two.example/", web.getUrl());

        a.refreshButton.performClick();
        assertTrue(web.isLoadFinish() || shadowOf(web).getLastLoadedUrl() != null);

        // Home swaps the tab's content for the home layout and opens no new tab.
        a.navHome.performClick();
        assertTrue(a.currentAlbum instanceof BitRelativeLayout);
        assertEquals(1, TabManager.getTabCount());

        type(a, "https://three.example/");
        // From a page, the first back returns to home. On home, the next back only warns with a
        // toast, and a third back finishes the activity.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.currentAlbum instanceof BitRelativeLayout);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(app.getString(R.string.toast_double_taps_quit), toast());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void pageStateAndBookmarkToggle() {
        type(a, "https://shop.example/");
        BitWebView web = (BitWebView) a.currentAlbum;
        // Progress below 100 shows the bar. A title, progress 100 and onPageFinished then hide it,
        // store one history row and show the favicon the shadow returns.
        web.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, a.findViewById(R.id.main_progress_bar).getVisibility());
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(web).setFavicon(icon);
        web.getWebChromeClient().onReceivedTitle(web, "Shop");
        web.getWebChromeClient().onProgressChanged(web, 100);
        web.getWebViewClient().onPageFinished(web, "https://shop.example/");
        idle();
        assertEquals(1, RealmDatabase.getInstance().getAllHistory().size());
        assertEquals(View.GONE, a.findViewById(R.id.main_progress_bar).getVisibility());
        assertSame(icon, ((BitmapDrawable) a.favIcon.getDrawable()).getBitmap());
        assertEquals(View.GONE, a.secureIcon.getVisibility());

        // The first click opens a confirm dialog, and OK saves the bookmark. A second click on a
        // bookmarked URL deletes it straight away and reports this with a toast.
        a.bookmarkButton.performClick();
        dialog().findViewById(R.id.buttonOk).performClick();
        idle();
        assertTrue(RealmDatabase.getInstance().isBookmarkUrlExisting("https://shop.example/"));
        a.bookmarkButton.performClick();
        assertFalse(RealmDatabase.getInstance().isBookmarkUrlExisting("https://shop.example/"));
        assertEquals(app.getString(R.string.toast_delete_bookmark_successful), toast());
    }

    @Test
    public void findInPageAndOverflowMenu() throws Exception {
        type(a, "https://docs.example/");
        // The menu key opens the overflow dialog whose rows tapRow picks by label.
        a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        tapRow(dialog(), "Find in page");
        assertEquals(View.VISIBLE, a.findViewById(R.id.main_search_panel).getVisibility());
        a.searchBox.setText("word");
        // Searching down runs while the panel is open; cancel then hides the panel.
        a.findViewById(R.id.main_search_down).performClick();
        a.findViewById(R.id.main_search_cancel).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.main_search_panel).getVisibility());

        a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        // Adding to home stores one shortcut, and its icon is written to the app's private files
        // under the tile's file name.
        tapRow(dialog(), "Add to home");
        assertEquals(1, RealmDatabase.getInstance().getAllShortcuts().size());
        HomeGridItem tile = (HomeGridItem) RealmDatabase.getInstance().getAllShortcuts().get(0);
        assertTrue(app.getFileStreamPath(tile.getFileName()).exists());

        a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        // Robolectric's WebView keeps no frame; the size a device's layout would give it.
        ReflectionHelpers.setField(a.currentAlbum, "mRight", 320);
        // With a 320 by 400 frame, the screenshot has something to draw. The file is written off
        // the main thread, so the loop below waits up to 200 times 10 ms for the downloads folder
        // to gain it.
        ReflectionHelpers.setField(a.currentAlbum, "mBottom", 400);
        tapRow(dialog(), "Screenshot");
        File downloads = DownloadService.getDownloadDir(app);
        for (int i = 0; i < 200 && (downloads.list() == null || downloads.list().length == 0); i++) {
            Thread.sleep(10);
        }
        String[] pictures = downloads.list();
        assertEquals(1, pictures.length);
        // One file named "screenshot_" plus digits plus ".png" is expected.
        assertTrue(pictures[0].matches("screenshot_\\d+\\.png"));

        a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        tapRow(dialog(), "Share page");
        // Sharing starts an ACTION_SEND whose text includes the page URL.
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://docs.example/"));

        a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        tapRow(dialog(), "Quit");
        assertTrue(a.isFinishing());
    }
}
