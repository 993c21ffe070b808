/*
 * Drives the settings screens through Robolectric the way a user would: SettingsActivity is built,
 * rows are tapped by view id, dialogs are read from ShadowDialog, and started activities and
 * results are taken from the activity's shadow. The checks read back through AppSettings,
 * RealmDatabase and files on storage. setUp resets the AppSettings and PrefsManager singletons and
 * Butter Knife's debounce flag, grants storage, sets a starting brightness and makes AsyncTask run
 * inline. Posted work runs only when the main looper is idled, so the helpers idle after every
 * tap, and tearDown restores the default locale the language test changes.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.AppOpsManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.activity.SettingsActivity;
import com.tk.browser.bitbrowser.activity.TKTextSizeActivity;
import com.tk.browser.bitbrowser.activity.TokenActivity;
import com.tk.browser.bitbrowser.database.Bookmark;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.database.WhiteDomain;
import com.tk.browser.bitbrowser.service.upgrade.VersionDownloader;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.PrefsManager;

import org.junit.After;
import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings tabs and the screens they open, started and tapped as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * Rebuilt by each open(), so later lookups always see the newest screen.
     */
    private SettingsActivity activity;
    /**
     * Taken right after the singleton is cleared, so it is the instance the screens get from
     * getInstance during this test.
     */
    private AppSettings settings;

    @Before
    public void setUp() throws Exception {
        // The stores keep the first Context they see; each test gets a fresh application.
        for (Class type : new Class[]{AppSettings.class, PrefsManager.class}) {
            // The static field named instance is set to null so that the next getInstance builds a
            // new store with this test's application.
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // A debounced tap at the end of an earlier test class leaves Butter Knife's clicks off.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // true turns clicks back on, so performClick reaches the Butter Knife handlers.
        debounce.set(null, true);
        Application app = RuntimeEnvironment.getApplication();
        // As on a device: storage granted, and a system brightness to start from.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        settings = AppSettings.getInstance(app);
        // Today's update check is used up, so no check reaches for the network.
        settings.setLastUpdateDay(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        // The task runs its background part at once; its result is posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // The default Locale is JVM-wide, so the Vietnamese default set by the language test would
        // otherwise carry into later tests.
        Locale.setDefault(Locale.ENGLISH);
    }

    private void open() {
        // setup drives the activity through create, start and resume; the empty Intent carries no
        // extras.
        activity = Robolectric.buildActivity(SettingsActivity.class, new Intent()).setup().get();
        // Runs whatever start-up posted to the main looper before any view is looked up.
        idle(0);
    }

    private <T extends Fragment> T tab(Class<T> type) {
        // Only fragments currently added are searched, so only tabs on screen are found, and the
        // first one of the type is returned.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Failing as an assertion puts the missing tab's name in the test report.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling lets the tap's dialogs, toasts and posted updates appear before the caller checks
        // them.
        idle(0);
    }

    private static void idle(long millis) {
        // idleFor moves the looper's clock ahead and runs every task due by then; 0 runs only what
        // is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps row `index` of the open single-choice dialog. */
    private static void choose(int index) {
        // Assumes the latest dialog is a MaterialDialog that shows a list.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Calling onItemClick with a row view built from the adapter acts like a tap on that row;
        // position and id are both the index.
        dialog.onItemClick(list, list.getAdapter().getView(index, null, list), index, index);
        idle(0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Reads the view with id text inside the latest toast's own view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    private Intent started() {
        // Each call takes the next started intent off the queue, so calls must follow the taps in
        // order.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Reads one boolean setting, so each row's check can be listed beside its row and switch.
     */
    interface Value {
        boolean get(AppSettings settings);
    }

    @Test
    public void generalRowsWriteTheirSettingAndShowIt() {
        open();
        // rows, switches and values are parallel arrays: entry i of each belongs to the same
        // setting.
        int[] rows = {R.id.RlEnableImages, R.id.RlEnableAdblock, R.id.RlReadability, R.id.RlAskDownload,
                R.id.RlAutoReconnect, R.id.RlNotificationDownload, R.id.RlImprovementProgram,
                R.id.RlRemindWhenExit, R.id.RlEnableMonitoring, R.id.RlTextReflow, R.id.RlScrollBar};
        int[] switches = {R.id.SwitchEnableImages, R.id.SwitchEnableAdblock, R.id.SwitchEnableReadability,
                R.id.SwitchAskDownload, R.id.SwitchAutoReconnect, R.id.SwitchNotificationDownload,
                R.id.SwitchImprovementProgram, R.id.SwitchRemindWhenExit, R.id.SwitchEnableMonitoring,
                R.id.SwitchEnableTextReflow, R.id.SwitchEnableScrollBar};
        Value[] values = {AppSettings::isBlockLoadImage, AppSettings::isAdsBlockEnabled, AppSettings::isReadability,
                AppSettings::isAskBeforeDownload, AppSettings::isAutoReconnectDownload,
                AppSettings::isDownloadNotification, AppSettings::isImprovementProgram,
                AppSettings::isRemindWhenExit, AppSettings::isMonitoringTool, AppSettings::isTextReflow,
                AppSettings::isScrollBar};
        for (int i = 0; i < rows.length; i++) {
            SwitchCompat view = (SwitchCompat) activity.findViewById(switches[i]);
            boolean before = values[i].get(settings);
            assertEquals(before, view.isChecked());
            // One tap flips both the stored value and the switch.
            click(rows[i]);
            assertEquals(!before, values[i].get(settings));
            assertEquals(!before, view.isChecked());
        }

        String[] rendering = activity.getResources().getStringArray(R.array.setting_entries_rendering);
        click(R.id.RlRender);
        // The chosen index is stored as is, and the title shows that entry of the same string
        // array.
        choose(1);
        assertEquals(1, settings.getRenderMode());
        assertEquals(rendering[1], text(R.id.titleRender));
        click(R.id.RlMaxDownload);
        choose(0);
        assertEquals(0, settings.getMaxDownload());
        assertEquals(activity.getResources().getStringArray(R.array.setting_entries_download)[0], text(R.id.titleMaxDownload));
        click(R.id.RlVolumnControl);
        choose(2);
        assertEquals(2, settings.getVolumeControl());
        assertEquals(activity.getResources().getStringArray(R.array.setting_entries_volume_control)[2], text(R.id.titleVolumnControl));

        // A new screen shows the stored choices.
        open();
        assertEquals(rendering[1], text(R.id.titleRender));
        assertTrue(((SwitchCompat) activity.findViewById(R.id.SwitchEnableImages)).isChecked());
    }

    @Test
    public void textSizeIsSetBySeekBarAndReportedOnlyWhenChanged() {
        open();
        click(R.id.RlFontSize);
        // The row starts the text-size screen for a result, so its intent is read from the
        // for-result queue.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TKTextSizeActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<TKTextSizeActivity> controller = Robolectric.buildActivity(TKTextSizeActivity.class, intent).setup();
        TKTextSizeActivity screen = controller.get();
        SeekBar bar = (SeekBar) screen.findViewById(R.id.brightbar);
        // Progress 2 shows 100%, and progress 4 gives text size 12 and 120%, so each step is ten
        // percent and 100% matches size 10.
        assertEquals(2, bar.getProgress());
        assertEquals("100%", ((TextView) screen.findViewById(R.id.txtPercentage)).getText().toString());
        // setProgress alone saves the new size; no stop-tracking call is needed here.
        bar.setProgress(4);
        assertEquals(12, settings.getTextSize());
        assertEquals("120%", ((TextView) screen.findViewById(R.id.txtPercentage)).getText().toString());
        screen.onBackPressed();
        // Back after a change returns OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Feeding that OK back to the settings screen refreshes its font-size title.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent());
        assertEquals("120%", text(R.id.titleFontSize));

        // Opened again and left as it was: no OK.
        TKTextSizeActivity again = Robolectric.buildActivity(TKTextSizeActivity.class, intent).setup().get();
        // Nothing changed this time, so back returns CANCELED.
        again.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    @Test
    public void brightnessDialogSetsWindowAndSystemBrightness() {
        open();
        // Without the write-settings grant the row asks for it.
        writeSettings(AppOpsManager.MODE_ERRORED);
        click(R.id.RlBrightness);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.grant_write_setting), shadowOf(ask).getMessage().toString());
        // The positive button sends the user to the system page for that grant.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, started().getAction());

        // With the grant allowed, the same row opens the brightness dialog instead.
        writeSettings(AppOpsManager.MODE_ALLOWED);
        click(R.id.RlBrightness);
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar bar = (SeekBar) dialog.findViewById(R.id.brightbar);
        bar.setProgress(10);
        // setProgress does not call onStopTrackingTouch, so the test calls it to end the drag.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals("7%", ((TextView) dialog.findViewById(R.id.txtPercentage)).getText().toString());
        // Progress 10 becomes a system value of 20 out of 255, about 7.8%, which the label shows
        // as 7%; the window gets the same value as a fraction between 0 and 1.
        assertEquals(20, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(20 / 255f, dialog.getWindow().getAttributes().screenBrightness, 0.001f);

        ((CheckBox) dialog.findViewById(R.id.checkboxBrightness)).performClick();
        // The auto-brightness tick is saved, disables the bar and hands the window back to the
        // system level.
        assertTrue(settings.isAutoBrightness());
        assertFalse(bar.isEnabled());
        float system = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        assertEquals(system, dialog.getWindow().getAttributes().screenBrightness, 0.001f);
        dialog.dismiss();
        click(R.id.RlBrightness);
        // A newly opened dialog also starts on the system level, so the saved auto setting is read
        // when the dialog opens.
        assertEquals(system, ShadowDialog.getLatestDialog().getWindow().getAttributes().screenBrightness, 0.001f);
    }

    private void writeSettings(int mode) {
        AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        // Sets the write-settings app-op mode for this app's uid and package, which decides what
        // the brightness row opens.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(), mode);
    }

    @Test
    public void languageChoiceIsSavedAppliedAndOffersRestart() {
        open();
        click(R.id.RlLanguage);
        // Index 1 is Vietnamese here: the stored value, the default Locale and the activity's
        // configuration all change together.
        choose(1);
        assertEquals(1, settings.getLanguage());
        assertTrue(settings.isChangeLanguage());
        assertEquals("vi", Locale.getDefault().getLanguage());
        assertEquals("vi", activity.getResources().getConfiguration().locale.getLanguage());

        AlertDialog restart = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the restart finishes this screen and starts a new SettingsActivity.
        restart.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
        assertEquals(SettingsActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void aboutRowsShowDialogsAndStartIntents() {
        open();
        click(R.id.RlLicense);
        ListView licenses = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // One list row per license title.
        assertEquals(activity.getResources().getStringArray(R.array.license_titles).length, licenses.getAdapter().getCount());

        click(R.id.RlDonate);
        TextView donation = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_desc);
        assertEquals(activity.getString(R.string.dialog_content_donation), donation.getText().toString());

        click(R.id.RlVersion);
        // The version row answers with a toast, not a dialog.
        assertEquals(activity.getString(R.string.toast_emoji), toast());

        click(R.id.RlRateUs);
        // Rate opens this package's store page through a market URI.
        assertEquals("market://details?id=" + activity.getPackageName(), started().getDataString());

        click(R.id.RlShareApp);
        // Share and feedback start a chooser; the intent it wraps is read from EXTRA_INTENT.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getPackageName()));

        click(R.id.RlSuggestionFeedback);
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + activity.getString(R.string.email_contact), mail.getDataString());
    }

    @Test
    public void newVersionCheckShowsProgressThenUpToDate() throws Exception {
        open();
        // Today's check fetched a version file that names no newer version; this check reads it.
        Files.write(new File(activity.getFilesDir(), VersionDownloader.versionFileName).toPath(), "{\"appInfo\": 1}".getBytes());
        // The check runs as an AsyncTask; with the inline executor its background part runs during
        // the tap.
        click(R.id.RlNewVersion);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The progress dialog is still up after the tap; advancing one second runs the delayed
        // step that replaces it with the result dialog.
        idle(1000);
        assertFalse(progress.isShowing());
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.app_uptodate), shadowOf(result).getMessage().toString());
    }

    @Test
    public void advancedSwitchesSearchEngineZoomAndUserAgent() {
        open();
        int[] rows = {R.id.RlTurnOnJavaScript, R.id.RlTurnOnMultiWindows, R.id.RlTurnOnCookies,
                R.id.RlSavePassword, R.id.RlAccessLocation, R.id.RlAutoFlash};
        Value[] values = {AppSettings::isEnableJavascript, AppSettings::isEnableMultiWindow,
                AppSettings::isEnableCookies, AppSettings::isSavePassword, AppSettings::isAccessLocation,
                AppSettings::isAutoRunFlash};
        // Each row flips only its own setting.
        for (int i = 0; i < rows.length; i++) {
            boolean before = values[i].get(settings);
            click(rows[i]);
            assertEquals(!before, values[i].get(settings));
        }
        // The flash switch is reached through the fragment's field rather than by view id.
        assertFalse(tab(SettingAdvanceFragment.class).SwitchAutoFlash.isChecked());

        click(R.id.RlSearchEngine);
        ListView engines = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listViewSearchEngine);
        // Seven engines are listed; row 4 stores its search URL prefix and the title shows that
        // engine's name.
        assertEquals(7, engines.getAdapter().getCount());
        shadowOf(engines).performItemClick(4);
        idle(0);
        assertEquals("https://duckduckgo.com/?q=", settings.getSearchEngine());
        assertEquals(activity.getString(R.string.setting_summary_search_engine_duckduckgo), text(R.id.titleSearchEngine));

        click(R.id.RlZoom);
        // Zoom and user agent store the chosen index, like the general lists.
        choose(1);
        assertEquals(1, settings.getZoomType());
        assertEquals(activity.getString(R.string.setting_zoom_dialog_standard_screen), text(R.id.titleZoom));

        click(R.id.RlUserAgent);
        choose(1);
        assertEquals(1, settings.getUserEnvironment());
        assertEquals(activity.getString(R.string.setting_user_environment_desktop), text(R.id.titleUserAgent));
    }

    @Test
    public void bookmarksAndWhitelistAreExportedAndImportedBack() {
        // The database is filled before open() so the screens start with data to export.
        RealmDatabase db = RealmDatabase.getInstance();
        db.removeAllBookmarks();
        db.removeAllWhiteDomains();
        Bookmark folder = new Bookmark();
        folder.setTitle("News");
        folder.setFolderName("News");
        folder.setType(3);
        folder.setSiteURI("TKFolder_P0R1");
        db.updateBookmark(folder);
        // The parent is the folder as read back, so it carries the folder's stored id.
        db.addBookmark("https://example.com/", "Example", 0, db.getBookmarkBySiteUri("TKFolder_P0R1"));
        db.saveWhiteDomain(new WhiteDomain("example.org"));
        open();

        click(R.id.RlExportBookmarks);
        click(R.id.RlExportWhitelist);
        // Exports land as text files in the app's folder on external storage, which setUp's
        // storage grant allows.
        File bookmarks = new File(Environment.getExternalStorageDirectory(), "BitBrowser/bookmarks.txt");
        File whitelist = new File(Environment.getExternalStorageDirectory(), "BitBrowser/whitelist.txt");
        assertTrue(bookmarks.isFile() && whitelist.isFile());
        // Emptying the tables leaves the import as the only source of what follows.
        db.removeAllBookmarks();
        db.removeAllWhiteDomains();

        click(R.id.RlImportBookmark);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Import asks the system for a file with GET_CONTENT; the answer is given back as a file
        // URI.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(bookmarks)));
        idle(0);
        Bookmark imported = db.getBookmarkBySiteUri("https://example.com/");
        assertEquals("Example", imported.getTitle());
        // The child is reattached to the folder's new id, so the tree survives the round trip.
        assertEquals(db.getBookmarkBySiteUri("TKFolder_P0R1").getId(), imported.getParentId());
        // The folder plus its one bookmark.
        assertEquals(2, db.getAllBookmarks().size());

        click(R.id.RlImportWhitelist);
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(whitelist)));
        idle(0);
        assertTrue(db.isWhiteDomainExisting("example.org"));

        // A cancelled pick imports nothing and says so.
        click(R.id.RlImportBookmark);
        // The cancelled result carries no data Intent at all.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.toast_import_bookmarks_failed), toast());
    }

    @Test
    public void filesPickedAsContentUrisAreImported() throws Exception {
        RealmDatabase db = RealmDatabase.getInstance();
        db.removeAllBookmarks();
        db.removeAllWhiteDomains();
        // The system picker answers with a document's content URI, not a file path.
        Uri bookmarks = Uri.parse("content://com.android.externalstorage.documents/document/primary%3Abookmarks.txt");
        Uri whitelist = Uri.parse("content://com.android.externalstorage.documents/document/primary%3Awhitelist.txt");
        // The shadow resolver serves these bytes when the screen opens the URI: a JSON array of
        // bookmarks and one domain per line.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(bookmarks,
                new ByteArrayInputStream("[{\"id\": 1, \"url\": \"https://example.net/\", \"title\": \"Net\", \"type\": 0}]".getBytes("UTF-8")));
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(whitelist,
                new ByteArrayInputStream("example.net\n".getBytes("UTF-8")));
        open();

        click(R.id.RlImportBookmark);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(bookmarks));
        click(R.id.RlImportWhitelist);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(whitelist));
        // One idle covers both imports.
        idle(0);
        assertEquals("Net", db.getBookmarkBySiteUri("https://example.net/").getTitle());
        assertTrue(db.isWhiteDomainExisting("example.net"));
    }

    @Test
    public void restoreDialogResetsOnOkOnly() {
        open();
        click(R.id.RlTurnOnJavaScript);
        // JavaScript is off before the restore dialog opens.
        assertFalse(settings.isEnableJavascript());

        click(R.id.RlRestoreSetting);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonCancel).performClick();
        // Cancel changes nothing.
        assertFalse(settings.isEnableJavascript());

        click(R.id.RlRestoreSetting);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        // OK resets the setting, and the open advanced tab's switch follows it.
        assertTrue(settings.isEnableJavascript());
        assertTrue(tab(SettingAdvanceFragment.class).SwitchJavscripts.isChecked());
    }

    @Test
    public void tokenIsSavedTrimmedAndShownAgain() {
        open();
        click(R.id.RlReadabilityToken);
        Intent intent = started();
        // The row starts TokenActivity plainly, not for a result.
        TokenActivity screen = Robolectric.buildActivity(TokenActivity.class, intent).setup().get();
        EditText edit = (EditText) screen.findViewById(R.id.token_edit);
        edit.setText("   ");
        screen.findViewById(R.id.token_add).performClick();
        // Blank input trims down to an empty token.
        assertEquals("", settings.getReadabilityToken());

        edit.setText("  abc123 ");
        screen.findViewById(R.id.token_add).performClick();
        // Surrounding spaces are cut before saving, and success is shown in a toast.
        assertEquals("abc123", settings.getReadabilityToken());
        assertEquals(screen.getString(R.string.toast_add_token_successful), toast());

        TokenActivity again = Robolectric.buildActivity(TokenActivity.class, intent).setup().get();
        // A new screen starts filled with the stored token.
        assertEquals("abc123", ((EditText) again.findViewById(R.id.token_edit)).getText().toString());
    }
}
