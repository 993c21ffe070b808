/*
 * Robolectric tests for FileTransferActivity, which serves the external storage root over HTTP on
 * FileTransferActivity.PORT; the tests call it with HttpURLConnection as a computer's browser
 * would. The AppSettings switches (download, upload, rename, delete, toasts, password) are shared
 * with the server. A password turned on after start still takes effect, so the server reads them
 * per request. Setup turns every switch on and the password off, and teardown destroys the
 * activity, which the first test shows stops the server. Without storage permission the activity
 * asks for it instead of serving.
 */
package com.tk.browser.bitbrowser.activity.wifitransfer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.widget.PopupMenu;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.util.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class FileTransferActivityTest {
    /**
     * Both permissions are always granted or denied together.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    Application app = RuntimeEnvironment.getApplication();
    /**
     * The same singleton the activity reads, so changes made here reach the running server.
     */
    AppSettings settings = AppSettings.getInstance(app);
    ActivityController<FileTransferActivity> controller;
    File root = Environment.getExternalStorageDirectory();

    @Before
    public void setUp() {
        setAll(true);
        settings.setPasswordActive(false);
        root.mkdirs();
    }

    @After
    public void tearDown() {
        // Null when a test has already destroyed the activity itself.
        if (controller != null) controller.pause().stop().destroy();
    }

    void setAll(boolean on) {
        // One call sets all five switches: setUp passes true, and the refusal test passes false.
        settings.setDownload(on); settings.setUpload(on); settings.setRename(on); settings.setDelete(on); settings.setToasts(on);
    }

    FileTransferActivity start() {
        controller = Robolectric.buildActivity(FileTransferActivity.class, new Intent(app, FileTransferActivity.class)).setup();
        return controller.get();
    }

    /** Asks the server as a computer's browser would; returns "code body". */
    static String http(String method, String path, String password, String multipart) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + FileTransferActivity.PORT + path).openConnection();
        c.setRequestMethod(method);
        // Each request gets its own connection, and none is kept for reuse.
        c.setRequestProperty("Connection", "close");
        if (password != null)
            c.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(("pc:" + password).getBytes(), Base64.NO_WRAP));
        if (multipart != null) {
            c.setDoOutput(true);
            // The boundary XX matches the markers that upload() writes.
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XX");
            OutputStream out = c.getOutputStream();
            out.write(multipart.getBytes());
            out.close();
        }
        int code = c.getResponseCode();
        // For codes of 400 and above the body is on the error stream; getInputStream would throw
        // instead.
        java.io.InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Reads byte by byte until -1. A null stream, such as an error with no body, gives an
        // empty body.
        for (int b; in != null && (b = in.read()) >= 0; ) body.write(b);
        // Lets toasts posted by the server show before the caller asserts on them.
        shadowOf(Looper.getMainLooper()).idle();
        // For example, "200 phone text".
        return code + " " + body;
    }

    static String upload(String name, String text) {
        // Builds one part named "file" carrying the file name and the text, closed by the final
        // --XX-- marker.
        return "--XX\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name + "\"\r\nContent-Type: text/plain\r\n\r\n" + text + "\r\n--XX--\r\n";
    }

    @Test
    public void startsServerShowsAddressMenuAndStopsOnLeave() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        FileTransferActivity activity = start();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.ipAddress.getText().toString().matches("http://[0-9.]+:" + FileTransferActivity.PORT));
        assertTrue(http("GET", "/", null, null).startsWith("200 "));

        activity.btnSetting.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with items found in its menu, as a tap would
        // call it.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.help));
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.setting));
        assertEquals(TKFileTransferSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // After destroy, the connection is refused; ConnectException is the expected outcome.
        // controller is set to null so tearDown does not destroy it a second time.
        controller.pause().stop().destroy();
        controller = null;
        try {
            http("GET", "/", null, null);
            fail("server still running");
        } catch (java.net.ConnectException expected) {
        }
    }

    @Test
    public void withoutStoragePermissionAsksAgainBeforeServing() throws Exception {
        // No permission is granted here, so the activity asks with code 77 and creates no server.
        FileTransferActivity activity = start();
        assertEquals(77, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(activity.server);
        activity.onRequestPermissionsResult(77, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        Object before = shadowOf(activity).getLastRequestedPermission();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Tapping the dialog's positive button makes a new request; assertNotSame shows it is not
        // the earlier one.
        assertNotSame(before, shadowOf(activity).getLastRequestedPermission());
        assertEquals(77, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(STORAGE);
        // Once the permission is granted and the result is delivered, the server starts and
        // answers.
        activity.onRequestPermissionsResult(77, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(http("GET", "/", null, null).startsWith("200 "));
    }

    @Test
    public void computerListsDownloadsUploadsRenamesAndDeletes() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        FileWriter w = new FileWriter(new File(root, "a.txt"));
        w.write("phone text");
        w.close();
        start();
        // The listing links each file as /download?path= with a path relative to the storage root.
        assertTrue(http("GET", "/", null, null).contains("/download?path=a.txt"));
        assertEquals("200 phone text", http("GET", "/download?path=a.txt", null, null));
        // Toasts are on since setUp, so each download is announced.
        assertEquals("Sent a.txt", ShadowToast.getTextOfLatestToast());
        // An empty path uploads to the root; the response lists the new file.
        assertTrue(http("POST", "/upload?path=", null, upload("up.txt", "pc text")).contains("up.txt"));
        assertEquals("200 pc text", http("GET", "/download?path=up.txt", null, null));
        // The new name stays in the same folder, as the checks on root show.
        http("GET", "/rename?path=up.txt&name=moved.txt", null, null);
        assertTrue(new File(root, "moved.txt").exists() && !new File(root, "up.txt").exists());
        http("GET", "/delete?path=moved.txt", null, null);
        assertFalse(new File(root, "moved.txt").exists());
        assertEquals("Deleted moved.txt", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesWhatSettingsForbidAndAsksForPassword() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        new File(root, "b.txt").createNewFile();
        setAll(false);
        start();
        // Each forbidden action answers 403 and leaves the files as they were.
        assertTrue(http("GET", "/download?path=b.txt", null, null).startsWith("403 "));
        assertTrue(http("POST", "/upload?path=", null, upload("c.txt", "x")).startsWith("403 "));
        assertTrue(http("GET", "/rename?path=b.txt&name=d.txt", null, null).startsWith("403 "));
        assertTrue(http("GET", "/delete?path=b.txt", null, null).startsWith("403 "));
        assertTrue(new File(root, "b.txt").exists() && !new File(root, "c.txt").exists());
        // Toasts are off as well, so no refusal shows one.
        assertNull(ShadowToast.getLatestToast());

        // The password is turned on while the server is already running, and the next request must
        // use it.
        settings.setPasswordActive(true);
        settings.setPasswordValue("secret");
        // A missing password and a wrong one both get 401.
        assertTrue(http("GET", "/", null, null).startsWith("401 "));
        assertTrue(http("GET", "/", "wrong", null).startsWith("401 "));
        assertTrue(http("GET", "/", "secret", null).contains("b.txt"));
    }
}
