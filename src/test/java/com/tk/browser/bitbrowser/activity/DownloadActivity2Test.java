/*
 * Opens the downloads screen over a prepared store and download folder and checks what it lists
 * and what taps, menus and dialogs do. setUp grants storage permissions, empties the stored
 * download records, points the download-location preference at the folder "Dl" on external
 * storage, writes two files there, stores four task records and registers storage sizes before
 * opening the screen. The screen's DownloadFragment holds an expandable list whose group 0 lists
 * task records and group 1 lists folder files; the helpers find rows by item and rebuild their
 * views through the adapter, so clicks reach the same handlers as on screen. Menus are bottom
 * sheets and confirmations are material dialogs, both read as the latest shown dialog.
 */
package com.tk.browser.bitbrowser.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MenuItem;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.fragment.DownloadFragment;
import com.tk.browser.bitbrowser.model.DownloadItem;
import com.tk.browser.bitbrowser.util.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The downloads screen as the main screen's menu opens it: download tasks from the store, files
 * from the download folder, and what their taps, menus and dialogs do.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadActivity2Test {
    /**
     * Prefix shared by the service actions and the progress broadcast; checks append the action
     * name, as in TASKS + "pause".
     */
    static final String TASKS = "com.tkbrowser.download:action_";
    Application app = RuntimeEnvironment.getApplication();
    /**
     * The same folder the preference names, so files written here are what the screen's file group
     * lists.
     */
    File dir = new File(Environment.getExternalStorageDirectory(), "Dl");
    DownloadActivity2 activity;
    ExpandableListView list;
    File oldFile, image;

    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RealmDatabase.getInstance().removeAllFileDownloads();
        PrefsManager.getInstance(app).putString("KEY_DOWNLOAD_LOCATION", "Dl");
        dir.mkdirs();
        oldFile = write("old.txt", 1000);
        image = new File(dir, "new.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // 2000000 ms is later than old.txt's 1000 ms, so the PNG comes first in the newest-first
        // file group.
        image.setLastModified(2000_000);
        // The taps in tapActsByStatus expect these statuses to act differently: a.bin (3) is
        // paused, b.bin (4) is downloaded again, and the status 6 APKs are installed or, when
        // their package is installed, uninstalled.
        record(11, "a.bin", 3, null);
        record(12, "b.bin", 4, null);
        record(13, "app.apk", 6, "com.example.app");
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        // Registers a package record so old.apk's package counts as installed, which turns its tap
        // into an uninstall request.
        shadowOf(app.getPackageManager()).installPackage(installed);
        record(14, "old.apk", 6, "com.example.installed");
        // With Robolectric's 4096-byte blocks, 2621440 blocks is 10 GB and 1048576 available
        // blocks is 4 GB on external storage, the figures the first check expects in the size
        // text; the data directory is registered with no free space.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2621440, 0, 0);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2621440, 1048576, 1048576);

        open();
    }

    void open() {
        activity = Robolectric.buildActivity(DownloadActivity2.class, new Intent(app, DownloadActivity2.class)).setup().get();
        // The list lives in the fragment's view, so it is looked up after setup has attached the
        // fragment; open is called again when a check needs the screen to reread the store.
        list = (ExpandableListView) fragment().getView().findViewById(R.id.lvExp);
    }

    File write(String name, long modified) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each written file holds 2048 zero bytes; only its name and modified time matter to
            // the checks.
            out.write(new byte[2048]);
        }
        file.setLastModified(modified);
        return file;
    }

    static void record(int id, String name, int status, String packageName) {
        DownloadItem item = new DownloadItem();
        item.setId(id);
        item.setUrl("http://files.example/" + name);
        item.setName(name);
        item.setStatus(status);
        // Every record starts at progress 40, so a later broadcast's 70 is a visible change.
        item.setProgress(40);
        item.setPackageName(packageName);
        RealmDatabase.getInstance().updateFileDownload(item);
    }

    DownloadFragment fragment() {
        // Searches all attached fragments and fails the test if none is a DownloadFragment.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DownloadFragment) return (DownloadFragment) f;
        }
        throw new AssertionError("no download fragment");
    }

    ExpandableListAdapter adapter() {
        return list.getExpandableListAdapter();
    }

    DownloadItem child(int group, int position) {
        return (DownloadItem) adapter().getChild(group, position);
    }

    DownloadItem task(String name) {
        for (int i = 0; i < adapter().getChildrenCount(0); i++) {
            if (child(0, i).getName().equals(name)) return child(0, i);
        }
        return null;
    }

    android.view.View row(int group, DownloadItem item) {
        for (int i = 0; i < adapter().getChildrenCount(group); i++) {
            // Rows are matched by identity with the adapter's own item and the view is built
            // fresh, so it shows the adapter's current data; an item not in the group fails the
            // test.
            if (child(group, i) == item) return adapter().getChildView(group, i, false, null, list);
        }
        throw new AssertionError("no row");
    }

    /** Chooses an item of the bottom sheet on screen. */
    static void pick(int itemId) {
        // Every item whose id matches is clicked; the sheet's adapter items are MenuItem objects.
        ListView sheet = (ListView) ShadowDialog.getLatestDialog().findViewById(com.kennyc.bottomsheet.R.id.bottom_sheet_list);
        for (int i = 0; i < sheet.getAdapter().getCount(); i++) {
            if (((MenuItem) sheet.getAdapter().getItem(i)).getItemId() == itemId) sheet.performItemClick(null, i, i);
        }
    }

    static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    Intent nextService() {
        // Each call takes the next queued service start, so calls pair with the actions in the
        // order they were made.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void showsStorageTasksAndFilesNewestFirstWithLiveProgress() {
        // From the registered external stats: 4.0 GB available of 10.0 GB, and the bar shows 10 as
        // max with the 6 GB used as progress.
        assertEquals("Available: 4.0GB/Total: 10.0GB", ((TextView) activity.findViewById(R.id.sizeText)).getText().toString());
        ProgressBar bar = (ProgressBar) activity.findViewById(R.id.sizeProgress);
        assertEquals(10, bar.getMax());
        assertEquals(6, bar.getProgress());

        // Four task records in group 0 and two folder files in group 1.
        assertEquals(4, adapter().getChildrenCount(0));
        assertEquals(2, adapter().getChildrenCount(1));
        assertEquals("new.png", child(1, 0).getName());
        // A file entry carries its path in the package-name field; old.txt is second because it is
        // older.
        assertEquals(oldFile.getPath(), child(1, 1).getPackageName());

        DownloadItem progress = new DownloadItem();
        progress.setId(11);
        progress.setName("a.bin");
        progress.setStatus(3);
        progress.setProgress(70);
        // The broadcast names position 11 and carries a copy with progress 70; once the main
        // looper runs, the a.bin row rebuilt from the adapter shows 70.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(TASKS + "download_broad_cast")
                .putExtra("extra_position", 11).putExtra("extra_app_info", progress));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(70, ((ProgressBar) row(0, task("a.bin")).findViewById(R.id.progressBar)).getProgress());
    }

    @Test
    public void tapActsByStatus() {
        // A tap on a.bin asks the service to pause it, naming the task by its URL in extra_tag.
        row(0, task("a.bin")).performClick();
        Intent pause = nextService();
        assertEquals(TASKS + "pause", pause.getAction());
        assertEquals("http://files.example/a.bin", pause.getStringExtra("extra_tag"));

        // app.apk's package is not installed, so the tap opens an install viewer on the file in
        // the download folder.
        row(0, task("app.apk")).performClick();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(new File(dir, "app.apk").getPath(), install.getData().getPath());

        row(0, task("old.apk")).performClick();
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.installed", uninstall.getDataString());

        // b.bin's tap restarts its download by record id 12.
        row(0, task("b.bin")).performClick();
        Intent resume = nextService();
        assertEquals(TASKS + "download", resume.getAction());
        assertEquals(12, resume.getIntExtra("extra_position", -1));
    }

    @Test
    public void cancelsOneAndAllDeletesAFileAndClearsAll() {
        // Cancelling one task removes its row, sends cancel to the service and leaves three of the
        // four stored records.
        row(0, task("a.bin")).performLongClick();
        pick(R.id.downloadDelete);
        confirm();
        assertNull(task("a.bin"));
        assertEquals(TASKS + "cancel", nextService().getAction());
        assertEquals(3, RealmDatabase.getInstance().getAllFileDownloads().size());

        // Deleting old.txt, second in the file group, removes it from disk and from the list.
        row(1, child(1, 1)).performLongClick();
        pick(R.id.downloadDelete);
        confirm();
        assertFalse(oldFile.exists());
        assertEquals(1, adapter().getChildrenCount(1));

        // Clear all from a task row cancels every task and empties the store.
        row(0, task("b.bin")).performLongClick();
        pick(R.id.clearAllAction);
        confirm();
        assertEquals(0, adapter().getChildrenCount(0));
        assertEquals(TASKS + "cancel_all", nextService().getAction());
        assertTrue(RealmDatabase.getInstance().getAllFileDownloads().isEmpty());

        // A new record and a reopened screen show that clear all from a file row also empties the
        // task group and the store.
        record(15, "c.bin", 4, null);
        open();
        row(1, child(1, 0)).performLongClick();
        pick(R.id.clearAllAction);
        confirm();
        assertEquals(0, adapter().getChildrenCount(0));
        assertTrue(RealmDatabase.getInstance().getAllFileDownloads().isEmpty());
    }

    @Test
    public void showsPropertiesCopiesPathAndSharesAnImage() {
        // The properties dialog of new.png shows its path, and its negative button copies that
        // path to the clipboard.
        row(1, child(1, 0)).performLongClick();
        pick(R.id.propertiesAction);
        Dialog properties = ShadowDialog.getLatestDialog();
        assertEquals(image.getPath(), ((TextView) properties.findViewById(R.id.locationFileText)).getText().toString());
        ((MaterialDialog) properties).getActionButton(DialogAction.NEGATIVE).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(image.getPath(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row(1, child(1, 0)).performLongClick();
        pick(R.id.shareAction);
        // Sharing goes through a chooser whose wrapped SEND intent carries the file as
        // EXTRA_STREAM.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void sharesNothingWhenTheImageIsGoneBeforeItIsShared() {
        row(1, child(1, 0)).performLongClick();
        // The file is deleted after the sheet opens but before Share is picked, so no activity may
        // start.
        assertTrue(image.delete());
        pick(R.id.shareAction);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
