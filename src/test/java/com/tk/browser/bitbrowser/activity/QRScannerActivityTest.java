/*
 * Runs the QR scanner screen under Robolectric with camera and storage permissions granted and two
 * registered cameras: back at id 0, front at id 1. No camera frames exist. scan() instead posts
 * the library's own anonymous runnable with a made-up Result, so the screen's result handler runs
 * as it would after a real decode. idle() drains every live background looper and then the main
 * one, because the scanner view works on a camera thread. controller always holds the screen from
 * the latest start(), and every helper acts on it.
 */
package com.tk.browser.bitbrowser.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.tk.browser.bitbrowser.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.List;

/**
 * The scanner screen as the main screen's add-ons menu starts it (request code 5, result "CODE").
 */
@RunWith(RobolectricTestRunner.class)
public class QRScannerActivityTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced on each start(); the helpers always read the latest screen.
     */
    ActivityController<QRScannerActivity> controller;

    @Before
    public void setUp() {
        // Granted before any screen is built, so creating the screen needs no permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Ids 0 and 1 become the rows of the camera chooser in this order, back first.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
    }

    QRScannerActivity start() {
        controller = Robolectric.buildActivity(QRScannerActivity.class,
                new Intent(app, QRScannerActivity.class)).setup();
        // Lets the camera thread open its camera and run its posts before the test touches the
        // view.
        idle();
        return controller.get();
    }

    /** Lets the camera thread open its camera, then runs what it posted to the main looper. */
    static void idle() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            // The main looper is idled last, and loopers whose thread has ended are skipped.
            if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) shadowOf(looper).idle();
        }
        // Running the main looper after the others picks up what the camera thread just posted to
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    ZXingScannerView scanner() {
        // The scanner view is expected to be the first child of content_frame; anything else there
        // fails the cast.
        return (ZXingScannerView) ((ViewGroup) controller.get().findViewById(R.id.content_frame)).getChildAt(0);
    }

    /**
     * Hands a decoded frame to the view's result handler the way ZXingScannerView.onPreviewFrame does:
     * the library's own runnable, posted to the main looper.
     */
    void scan(String text) throws Exception {
        // The anonymous class has no accessible constructor, so reflection reaches it. Its
        // parameters are the enclosing view and the captured Result.
        Constructor c = Class.forName("me.dm7.barcodescanner.zxing.ZXingScannerView$1")
                .getDeclaredConstructor(ZXingScannerView.class, Result.class);
        c.setAccessible(true);
        // The Result carries only the text and the QR_CODE format, with no raw bytes or result
        // points.
        new Handler(Looper.getMainLooper()).post((Runnable) c.newInstance(scanner(),
                new Result(text, null, null, BarcodeFormat.QR_CODE)));
        idle();
    }

    void click(int id) {
        controller.get().findViewById(id).performClick();
        idle();
    }

    Menu menu() {
        // A new menu is built on each call and filled by the screen, so the titles reflect the
        // state at that moment.
        RoboMenu menu = new RoboMenu(controller.get());
        controller.get().onCreateOptionsMenu(menu);
        return menu;
    }

    void select(int id) {
        controller.get().onOptionsItemSelected(menu().findItem(id));
        idle();
    }

    static AlertDialog confirm(int... items) {
        // Each index clicks a row of the latest alert dialog, toggling multi-choice rows or
        // picking a single-choice row, before the positive button is pressed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        for (int item : items) shadowOf(dialog).clickOnItem(item);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    @Test
    public void scannedUrlFinishesAtOnceWithCode() throws Exception {
        QRScannerActivity activity = start();
        scan("http://www.example.com/page");
        // A URL is returned at once, without showing the result panel.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("http://www.example.com/page", shadowOf(activity).getResultIntent().getStringExtra("CODE"));
    }

    @Test
    public void plainTextIsShownThenScanNewShareAndCancel() throws Exception {
        QRScannerActivity activity = start();
        scan("hello world");
        // Plain text is not returned right away; it stays on screen in the result panel.
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ScannerResult).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.textViewScanResult)).getText().toString().contains("hello world"));

        // The library drops its handler after a result; only "scan new" hands it back.
        scan("ignored");
        // The unchanged text shows the second scan never reached the screen.
        assertTrue(((TextView) activity.findViewById(R.id.textViewScanResult)).getText().toString().contains("hello world"));
        // Hides the panel and gives the view its result handler back, so the next scan is
        // accepted.
        click(R.id.buttonScanNew);
        assertEquals(View.GONE, activity.findViewById(R.id.ScannerResult).getVisibility());
        scan("second text");
        // Share returns the text on show as "CODE" with RESULT_OK.
        click(R.id.buttonShare);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("second text", shadowOf(activity).getResultIntent().getStringExtra("CODE"));

        // A new screen is needed because the previous one has finished; controller now points at
        // it.
        activity = start();
        scan("more text");
        // Cancel finishes with RESULT_CANCELED.
        click(R.id.buttonScanCancel);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void optionsChangeTheScannerAndSurviveRecreation() throws Exception {
        start();
        // The flash starts off, so its item is titled flash_off.
        assertEquals(app.getString(R.string.flash_off), menu().findItem(R.id.menu_flash).getTitle());
        select(R.id.menu_flash);
        assertTrue(scanner().getFlash());
        // Toggles auto focus. After recreation its title reads auto_focus_off.
        select(R.id.menu_auto_focus);

        select(R.id.menu_formats);
        // Every format starts checked; unchecking the first two leaves the others.
        List formats = ZXingScannerView.ALL_FORMATS.subList(2, ZXingScannerView.ALL_FORMATS.size());
        // Clicking rows 0 and 1 unchecks the first two formats before confirming.
        confirm(0, 1);
        assertEquals(formats, scanner().getFormats());

        select(R.id.menu_camera_selector);
        // Row 1 is the front camera registered in setUp.
        AlertDialog cameras = confirm(1);
        // The scanner opens the chosen camera on a new thread, which idle() may not see yet.
        for (int i = 0; i < 100 && ShadowCamera.getLastOpenedCameraId() != 1; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // One row for each registered camera.
        assertEquals(2, cameras.getListView().getCount());
        assertEquals(app.getString(R.string.camera_front), cameras.getListView().getItemAtPosition(1));

        // recreate() destroys and rebuilds the screen. The assertions after it show that flash,
        // auto focus, formats and the chosen camera all carry over.
        controller.recreate();
        idle();
        Menu menu = menu();
        // The title now reads flash_on because the flash was switched on before recreation.
        assertEquals(app.getString(R.string.flash_on), menu.findItem(R.id.menu_flash).getTitle());
        assertTrue(scanner().getFlash());
        assertEquals(app.getString(R.string.auto_focus_off), menu.findItem(R.id.menu_auto_focus).getTitle());
        assertEquals(formats, scanner().getFormats());
        select(R.id.menu_camera_selector);
        // The chooser opens with camera 1 already checked.
        assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
    }

    @Test
    public void cameraPermissionIsAskedARefusalExplainsAndTheGrantReopensTheScreen() {
        // Denied before start(), so the new screen has to ask for it.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        QRScannerActivity activity = start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request uses code 1 and names only CAMERA.
        assertEquals(1, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(request.requestedPermissions));

        // Empties the queue so the checks below see only what the permission result starts.
        shadowOf(activity).clearNextStartedActivities();
        // A refusal only says why the scanner needs the camera.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(ShadowToast.getLatestToast());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The grant reopens the scanner with FLAG_ACTIVITY_FORWARD_RESULT, so the new instance's
        // result goes to the original caller, and the current screen finishes.
        Intent reopened = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRScannerActivity.class.getName(), reopened.getComponent().getClassName());
        assertTrue((reopened.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        assertTrue(activity.isFinishing());
    }
}
