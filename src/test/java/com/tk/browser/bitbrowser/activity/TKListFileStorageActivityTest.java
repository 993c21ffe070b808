/*
 * Sets up files on external storage: seven 100-byte files and one empty pdf in Files, and two
 * 10-byte files in Dl, which is made the download location. Media, registered under the "media"
 * authority, returns those paths for each media query. categories() opens DownloadActivity2 and
 * returns its FileCategoryFragment view. open() sets the static category before building
 * TKListFileStorageActivity. The category scan and the share chooser finish off the main thread,
 * so the helpers poll with short sleeps while idling the main looper.
 */
package com.tk.browser.bitbrowser.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.fragment.FileCategoryFragment;
import com.tk.browser.bitbrowser.util.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * File categories with their counts, and one category's file list, over files on external storage
 * that a stand-in media provider lists as the system's would.
 */
@RunWith(RobolectricTestRunner.class)
public class TKListFileStorageActivityTest {
    Application app = RuntimeEnvironment.getApplication();
    File root = new File(Environment.getExternalStorageDirectory(), "Files");
    File dl = new File(Environment.getExternalStorageDirectory(), "Dl");
    TKListFileStorageActivity activity;

    /** The media tables: images, music and all files, by their paths; a query waits for gate when set. */
    public static class Media extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider instance itself. setUp fills the lists,
         * and every query reads them.
         */
        static List<String> images = new ArrayList<>(), audio = new ArrayList<>(), files = new ArrayList<>();
        /**
         * Null means queries answer at once. A latch holds each query until it is counted down, or
         * for at most five seconds.
         */
        static CountDownLatch gate;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            try {
                // The wait's timeout result is ignored, so after five seconds the query answers
                // anyway.
                if (gate != null) gate.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            String path = uri.getPath();
            // The table is chosen by URI path: "images" gives images, "audio" gives audio,
            // anything else gives files. Projection, selection and sort are ignored, and every
            // cursor has the single column _data.
            for (String file : path.contains("images") ? images : path.contains("audio") ? audio : files) {
                cursor.addRow(new Object[]{file});
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A name relative to external storage, matching the dl directory.
        PrefsManager.getInstance(app).putString("KEY_DOWNLOAD_LOCATION", "Dl");
        Media.images.clear();
        Media.audio.clear();
        Media.files.clear();
        Media.gate = null;
        for (String name : new String[]{"pic.jpg", "song.mp3", "movie.mp4", "app.apk", "a.pdf", "b.txt", "arch.zip"}) {
            Media.files.add(write(root, name, 100).getPath());
        }
        // A zero-length file. It is a row of the files table, yet the recent count expects 7 of
        // its 8 rows.
        File empty = new File(root, "empty.pdf");
        empty.createNewFile();
        Media.files.add(empty.getPath());
        Media.images.add(new File(root, "pic.jpg").getPath());
        Media.audio.add(new File(root, "song.mp3").getPath());
        // These two files make the download count 2.
        write(dl, "d1.bin", 10);
        write(dl, "d2.bin", 10);
        // MediaStore URIs use the "media" authority, so the screen's queries reach this provider.
        Robolectric.setupContentProvider(Media.class, "media");
    }

    static File write(File dir, String name, int size) throws Exception {
        // Creates the directory on its first use.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    TKListFileStorageActivity open(int category) {
        // Static, and set before the build, so the new screen shows this category.
        TKListFileStorageActivity.category = category;
        activity = Robolectric.buildActivity(TKListFileStorageActivity.class, new Intent(app, TKListFileStorageActivity.class)).setup().get();
        return activity;
    }

    View row(int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.listFileRecyclerView);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // visible positions work here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    Intent awaitChooser() throws Exception {
        Intent started = null;
        // Polls up to 200 × 10 ms for a started activity, idling the main looper each time.
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(started);
        // The started intent is a chooser; the share intent itself travels inside it as
        // EXTRA_INTENT.
        return started.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Opens the download screen and returns its category tab. */
    View categories() {
        DownloadActivity2 screen = Robolectric.buildActivity(DownloadActivity2.class, new Intent(app, DownloadActivity2.class)).setup().get();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FileCategoryFragment) return f.getView();
        }
        throw new AssertionError("no category tab");
    }

    /** Waits for the scan to show its counts, then checks them against the files of setUp. */
    static void assertCounts(View view) throws Exception {
        TextView recent = (TextView) view.findViewById(R.id.recentNum);
        // Polls up to about three seconds until the recent count is no longer "0", and only then
        // checks all the counts.
        for (int i = 0; i < 300 && recent.getText().toString().equals("0"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int[] ids = {R.id.imageNum, R.id.videoNum, R.id.downloadNum, R.id.apkNum, R.id.documentNum, R.id.zipNum, R.id.musicNum, R.id.recentNum};
        // From setUp: images 1 (pic.jpg), video 1 (movie.mp4), downloads 2 (d1, d2), apk 1,
        // documents 2, zip 1, music 1 (song.mp3), and recent 7.
        String[] counts = {"1", "1", "2", "1", "2", "1", "1", "7"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(counts[i], ((TextView) view.findViewById(ids[i])).getText().toString());
        }
    }

    @Test
    public void countsCategoriesAndOpensOne() throws Exception {
        View view = categories();
        assertCounts(view);

        // The documents tile opens the file list with category 5.
        view.findViewById(R.id.documentCategory).performClick();
        assertEquals(TKListFileStorageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(5, TKListFileStorageActivity.category);
    }

    @Test
    public void showsTheCategoriesWhileTheScanRuns() throws Exception {
        // The closed gate holds the scan inside the provider, yet the tab already shows its zeros.
        // So the scan does not hold up the screen.
        Media.gate = new CountDownLatch(1);
        View view = categories();
        assertEquals("0", ((TextView) view.findViewById(R.id.imageNum)).getText().toString());
        Media.gate.countDown();
        assertCounts(view);
    }

    @Test
    public void countsPastAFileRowWithoutPath() throws Exception {
        // A row with a null path must not stop the scan; the counts stay the same.
        Media.files.add(null);
        assertCounts(categories());
    }

    @Test
    public void opensSelectsSharesAndDeletesFiles() throws Exception {
        // Category 5 lists the two documents, which later turn out to be a.pdf and b.txt.
        open(5);
        assertEquals(2, activity.adapter.getItemCount());
        // A plain tap opens the file with ACTION_VIEW on its path.
        row(0).performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(activity.adapter.getItem(0).getPath(), view.getData().getPath());

        // A long press starts action mode with that row selected.
        row(0).performLongClick();
        assertNotNull(activity.actionMode);
        assertEquals(1, activity.adapter.getSelectedCount());
        // "all" selects both rows.
        activity.onActionItemClicked(activity.actionMode, new RoboMenuItem(R.id.all));
        assertEquals(2, activity.adapter.getSelectedCount());

        activity.onActionItemClicked(activity.actionMode, new RoboMenuItem(R.id.share));
        Intent share = awaitChooser();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // Delete asks first. Confirming removes both files, and the screen, now empty, finishes.
        activity.onActionItemClicked(activity.actionMode, new RoboMenuItem(R.id.delete));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(new File(root, "a.pdf").exists());
        assertFalse(new File(root, "b.txt").exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusesToShareMoreThan100Files() throws Exception {
        // Together with d1 and d2, Dl now holds 102 files. Selecting all of them in category 3
        // goes past the limit of 100.
        for (int i = 0; i < 100; i++) write(dl, "f" + i, 1);
        open(3);
        row(0).performLongClick();
        activity.onActionItemClicked(activity.actionMode, new RoboMenuItem(R.id.all));
        activity.onActionItemClicked(activity.actionMode, new RoboMenuItem(R.id.share));
        assertEquals("Can't share more than 100 files", ShadowToast.getTextOfLatestToast());
        // Over the limit only the toast shows; no chooser is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void rowExtrasShareAndShowPropertiesWithCopyPath() throws Exception {
        // Category 6 shows arch.zip as its first row.
        open(6);
        row(0).findViewById(R.id.properties).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.share));
        // Share from a row's popup sends just that one file.
        assertEquals(1, awaitChooser().getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        row(0).findViewById(R.id.properties).performClick();
        popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.about));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(new File(root, "arch.zip").getPath(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
