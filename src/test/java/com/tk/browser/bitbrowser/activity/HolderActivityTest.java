/*
 * Sends the holder screen VIEW intents as another app would and checks where each link goes. A
 * first link starts the main browser screen; the same link delivered again through newIntent shows
 * a dialog of the holder_menu rows, and a different link is handed to HolderService, which loads
 * it in a new tab and shows a foreground notification. In the background case the URL passes from
 * screen to service through DatabaseHolder, and the service is built from the very intent the
 * screen started.
 */
package com.tk.browser.bitbrowser.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.controller.TabManager;
import com.tk.browser.bitbrowser.media.DatabaseHolder;
import com.tk.browser.bitbrowser.service.HolderService;
import com.tk.browser.bitbrowser.view.BitWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HolderActivityTest {
    private static final String URL = "https://example.com/a";
    private final Application app = RuntimeEnvironment.getApplication();

    /** A VIEW intent for url as another app sends it. */
    private Intent link(String url) {
        // setClass sends the intent to the holder screen directly while keeping the VIEW action
        // and link data.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(app, HolderActivity.class);
    }

    @Test
    public void linkFromAnotherAppOpensTheMainScreen() {
        // The main screen starts as a new task with the link under SHORT_URL, and the holder stays
        // open so a later link can reach it.
        HolderActivity a = Robolectric.buildActivity(HolderActivity.class, link(URL)).setup().get();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(URL, started.getStringExtra("SHORT_URL"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(a.isFinishing());

        // An intent without a link starts nothing and closes the holder.
        HolderActivity empty = Robolectric.buildActivity(HolderActivity.class,
                new Intent(app, HolderActivity.class)).setup().get();
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertTrue(empty.isFinishing());
    }

    @Test
    public void sameLinkAgainOffersOpenHandOnOrShareAndCancelCloses() {
        String[] rows = app.getResources().getStringArray(R.array.holder_menu);
        // Rows 0 to 2 are picked in turn and -1 means cancelling the dialog; each pass opens a
        // fresh holder.
        for (int row : new int[]{0, 1, 2, -1}) {
            ActivityController<HolderActivity> c = Robolectric.buildActivity(HolderActivity.class, link(URL)).setup();
            HolderActivity a = c.get();
            // Takes the main screen's launch off the queue, so the next read sees only what the
            // dialog starts.
            shadowOf(a).getNextStartedActivity();
            c.newIntent(link(URL));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            ListView list = (ListView) dialog.findViewById(R.id.dialog_list);
            assertEquals(rows.length, list.getAdapter().getCount());
            if (row < 0) {
                // Cancelling closes the holder once the main looper runs its pending work.
                dialog.cancel();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                assertTrue(a.isFinishing());
                continue;
            }
            shadowOf(list).performItemClick(row);
            Intent started = shadowOf(a).getNextStartedActivity();
            // Row 0 reopens the main screen with the link under OPEN, row 1 wraps a VIEW of the
            // link inside the started intent, and row 2 starts a SEND whose text contains the
            // link.
            if (row == 0) {
                assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
                assertEquals(URL, started.getStringExtra("OPEN"));
            } else if (row == 1) {
                Intent handed = started.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_VIEW, handed.getAction());
                assertEquals(URL, handed.getDataString());
            } else {
                assertEquals(Intent.ACTION_SEND, started.getAction());
                assertTrue(started.getStringExtra(Intent.EXTRA_TEXT).contains(URL));
            }
            // Any chosen row closes both the dialog and the holder.
            assertFalse(dialog.isShowing());
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void otherLinkLoadsInABackgroundTabWithNotification() {
        String other = "http://example.org/b";
        ActivityController<HolderActivity> c = Robolectric.buildActivity(HolderActivity.class, link(URL)).setup();
        // A link other than the current one starts HolderService, stores the URL in DatabaseHolder
        // and closes the holder.
        c.newIntent(link(other));
        Intent service = shadowOf(c.get()).getNextStartedService();
        assertEquals(HolderService.class.getName(), service.getComponent().getClassName());
        assertEquals(other, DatabaseHolder.getDatabase().getSiteURL());
        assertTrue(c.get().isFinishing());
        // The holder is run through to destroy before the load-in-background toast is checked.
        c.pause().stop().destroy();
        TextView toast = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals(app.getString(R.string.toast_load_in_background), toast.getText().toString());

        // The count is taken first, so the new tab's index equals the old count.
        int tabs = TabManager.getTabCount();
        ServiceController<HolderService> s = Robolectric.buildService(HolderService.class, service).create().startCommand(0, 1);
        assertEquals(tabs + 1, TabManager.getTabCount());
        BitWebView tab = (BitWebView) TabManager.getTab(tabs);
        assertEquals(other, shadowOf(tab).getLastLoadedUrl());
        // The foreground notification's tap intent opens the main screen, and destroying the
        // service drops the foreground state.
        Notification n = shadowOf(s.get()).getLastForegroundNotification();
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(BrowserActivity.class.getName(), opens.getComponent().getClassName());
        s.destroy();
        assertTrue(shadowOf(s.get()).isForegroundStopped());
    }
}
