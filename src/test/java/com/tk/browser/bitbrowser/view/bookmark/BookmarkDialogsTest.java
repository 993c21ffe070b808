/*
 * Drives BookmarkDialogs.showAddBookmark over a BookmarkActivity host by clicking its views. It
 * checks the resulting records in RealmDatabase, the broadcasts sent and the BookmarkCallback
 * calls. Picking a folder opens a second dialog, so the folder list is taken from the latest
 * dialog while OK is still clicked on the first. A separate test checks that BookmarkAdapter
 * resets a reused row.
 */
package com.tk.browser.bitbrowser.view.bookmark;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.activity.BookmarkActivity;
import com.tk.browser.bitbrowser.adapter.BookmarkAdapter;
import com.tk.browser.bitbrowser.database.Bookmark;
import com.tk.browser.bitbrowser.database.RealmDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The add-bookmark dialog, opened over a screen the way the main screen's bookmark button opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkDialogsTest {
    /**
     * Shared database singleton; bookmarks are cleared before each test so lookups by site URI
     * find only what that test saved.
     */
    private RealmDatabase db;

    @Before
    public void setUp() {
        db = RealmDatabase.getInstance();
        db.removeAllBookmarks();
    }

    /** Opens the add dialog as the main screen's bookmark button does. */
    private static Dialog showAdd(Activity host, BookmarkCallback callback, String title, String url) {
        BookmarkDialogs dialogs = new BookmarkDialogs();
        dialogs.setCallback(callback);
        dialogs.showAddBookmark(host, title, url);
        // The dialog just shown is taken from the shadow, since showAddBookmark returns nothing.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void addDialogSavesABookmarkInAFolderASpeedDialOrAShortcut() {
        Bookmark work = new Bookmark();
        work.setTitle("Work");
        work.setFolderName("Work");
        // Type 3 with a folder name makes this record the target folder; it is read back after
        // saving so its assigned id can be compared with the new bookmark's parent id.
        work.setType(3);
        work.setSiteURI("TKFolder_P0RWork");
        db.updateBookmark(work);
        work = db.getBookmarkBySiteUri("TKFolder_P0RWork");
        Activity host = Robolectric.buildActivity(BookmarkActivity.class, new Intent()).setup().get();
        final List<String> told = new ArrayList<>();
        BookmarkCallback callback = new BookmarkCallback() {
            @Override
            public void onBookmarkAdded(String url) {
                told.add("bookmark " + url);
            }

            @Override
            public void onSpeedDialAdded(String url) {
                told.add("speed dial " + url);
            }
        };

        Dialog dialog = showAdd(host, callback, "Page", "http://page.test/");
        dialog.findViewById(R.id.buttonShowFolder).performClick();
        dialog.findViewById(R.id.layoutFolderPath).performClick();
        ListView folders = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listViewBookmarkFolder);
        // Row 0 is the only folder saved, Work, so clicking it picks that folder.
        folders.performItemClick(folders.getAdapter().getView(0, null, folders), 0, 0);
        dialog.findViewById(R.id.buttonOk).performClick();
        Bookmark page = db.getBookmarkBySiteUri("http://page.test/");
        assertEquals(work.getId(), page.getParentId());
        // No type button was clicked, so the bookmark is saved with type 0 under the chosen
        // folder.
        assertEquals(0, page.getType());

        dialog = showAdd(host, callback, "Dial", "http://dial.test/");
        // bookmarkType2 saves type 1 and is reported through onSpeedDialAdded.
        dialog.findViewById(R.id.bookmarkType2).performClick();
        dialog.findViewById(R.id.buttonOk).performClick();
        assertEquals(1, db.getBookmarkBySiteUri("http://dial.test/").getType());

        dialog = showAdd(host, callback, "Home", "http://home.test/");
        // bookmarkType3 saves no record; instead, the last broadcast is the launcher's
        // install-shortcut intent carrying the URL in its SHORT_URL extra.
        dialog.findViewById(R.id.bookmarkType3).performClick();
        dialog.findViewById(R.id.buttonOk).performClick();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent install = sent.get(sent.size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
        Intent shortcut = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals("http://home.test/", shortcut.getStringExtra("SHORT_URL"));
        assertNull(db.getBookmarkBySiteUri("http://home.test/"));
        // The callback hears about the bookmark and the speed dial only; the shortcut triggers no
        // call.
        assertEquals(Arrays.asList("bookmark http://page.test/", "speed dial http://dial.test/"), told);
    }

    @Test
    public void aHomeScreenShortcutTakesTheNameTyped() {
        Activity host = Robolectric.buildActivity(BookmarkActivity.class, new Intent()).setup().get();
        // A null callback is passed, so the shortcut path has to work without one.
        Dialog dialog = showAdd(host, null, "Page", "http://home.test/");
        ((EditText) dialog.findViewById(R.id.editTextBookmarkName)).setText("My page");
        dialog.findViewById(R.id.bookmarkType3).performClick();
        dialog.findViewById(R.id.buttonOk).performClick();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("My page", sent.get(sent.size() - 1).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
    }

    @Test
    public void aRecycledFolderRowShowsABookmarkAsABookmark() {
        Bookmark folder = new Bookmark();
        folder.setFolderName("Work");
        folder.setType(3);
        Bookmark page = new Bookmark();
        page.setTitle("Page");
        page.setSiteURI("http://page.test/");
        Activity host = Robolectric.buildActivity(BookmarkActivity.class, new Intent()).setup().get();
        ListView list = new ListView(host);
        BookmarkAdapter adapter = new BookmarkAdapter(host, Arrays.asList(folder, page));
        // Row 0 is a folder, and its view is passed back as the recycled view for row 1, a page.
        // The reused row must hide the folder arrow and show the URL.
        View row = adapter.getView(0, null, list);
        adapter.getView(1, row, list);
        assertEquals(View.GONE, row.findViewById(R.id.folderArrow).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.bookmarkURL).getVisibility());
        ImageView thumb = (ImageView) row.findViewById(R.id.bookmarkThumb);
        // The page has no thumbnail of its own, so the row is expected to show the launcher icon
        // resource.
        assertEquals(R.drawable.ic_launcher, shadowOf(thumb.getDrawable()).getCreatedFromResId());
    }
}
