/*
 * Scans barcodes with a ZXingScannerView placed in the layout's content frame, shows what was
 * read, and returns it to the caller under the "CODE" extra. Flash, autofocus, chosen camera and
 * format indices live in fields. onCreate restores them, onSaveInstanceState writes them, onResume
 * pushes them to the camera, and the menu and two selection dialogs change them. Text recognized
 * as a URL finishes the screen at once; other text waits in the result panel for share, scan-new
 * or cancel. The camera is started in onResume and stopped in onPause, and the selector item stops
 * it until onCameraSelected starts the picked one.
 */
package com.tk.browser.bitbrowser.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.media.BrowserDataCleaner;
import com.tk.browser.bitbrowser.util.FontUtils;
import com.tk.browser.bitbrowser.view.format.CameraSelectorDialog;
import com.tk.browser.bitbrowser.view.format.FormatChoiceDialog;
import com.tk.browser.bitbrowser.view.format.CameraSelectCallback;
import com.tk.browser.bitbrowser.view.format.FormatsCallback;

import java.util.ArrayList;
import java.util.List;

public class QRScannerActivity extends BaseAppCompatActivity
        implements CameraSelectCallback, FormatsCallback, me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler {


    private me.dm7.barcodescanner.zxing.ZXingScannerView scannerView;
    /**
     * -1 means no camera has been picked in the selector; it is still passed to startCamera as is.
     */
    private int cameraId = -1;
    /**
     * Set only when the camera permission is missing at create time; onRequestPermissionsResult
     * relaunches only when this is non-null.
     */
    private Class mTargetActivity;
    /**
     * Holds indices into ZXingScannerView.ALL_FORMATS, and updateFormats treats null or empty as every format.
     * It is saved with putIntegerArrayList, so its elements must be Integers.
     */
    private ArrayList mSelectedFormats;
    private boolean mFlash, mAutoFocus;


    /**
     * Last decoded text. It is null before any scan, and scan-new sets it to the empty string.
     */
    String scanResult;

    /**
     * One intent is reused by both return paths, so the "CODE" extra put last is what the caller
     * receives.
     */
    Intent resultIntent = new Intent();

    @BindView(R.id.ScannerResult)
    RelativeLayout ScannerResult;

    @BindView(R.id.textViewScanResult)
    TextView textViewScanResult;

    @BindView(R.id.rootViewQRCode)
    FrameLayout rootViewQRCode;

    @OnClick(R.id.buttonScanCancel)
    public void onButtonScanCancel() {
        onBackPressed();
    }

    @OnClick(R.id.buttonScanNew)
    public void onButtonScanNew() {
        textViewScanResult.setText("");
        scanResult = "";
        ScannerResult.setVisibility(View.GONE);
        scannerView.resumeCameraPreview(this);
    }

    @OnClick(R.id.buttonShare)
    public void onButtonShare() {
        resultIntent.putExtra("CODE", scanResult);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }


    /**
     * Called when a camera is chosen.
     */
    @Override
    public void onCameraSelected(int index) {
        // Reapplies the stored flash and autofocus to the newly started camera, as onResume does;
        // the selector menu item had stopped the old one.
        cameraId = index;
        scannerView.startCamera(cameraId);
        scannerView.setFlash(mFlash);
        scannerView.setAutoFocus(mAutoFocus);
    }


    /**
     * Called when a barcode is detected.
     */
    @Override
    public void handleResult(com.google.zxing.Result result) {
        // The sound is best effort: any exception while fetching or playing it is swallowed so the
        // result is still shown.
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone ringtone = RingtoneManager.getRingtone(getApplicationContext(), notification);
            ringtone.play();
        } catch (Exception e) {
        }

        scanResult = result.getText();
        // For example, text "hello" read from a QR code shows "Contents = hello, Format =
        // QR_CODE".
        textViewScanResult.setText("Contents = " + scanResult + ", Format = " + result.getBarcodeFormat().toString());
        ScannerResult.setVisibility(View.VISIBLE);
        // Text that isUrl accepts is returned straight away, skipping the panel's buttons; other
        // text stays shown until the user picks a button.
        if (BrowserDataCleaner.isUrl(scanResult)) {
            resultIntent.putExtra("CODE", scanResult);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }

    }

    // Dismisses the dialog with the given tag, if it is shown
    public void dismissDialog(final String tag) {
        // The fragment found under the tag is cast to a support DialogFragment, so another
        // fragment type under that tag throws ClassCastException.
        android.support.v4.app.DialogFragment dialog =
                (android.support.v4.app.DialogFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Called when formats are selected.
     */
    @Override
    public void onFormatsSelected(ArrayList indices) {
        // The dialog's list is kept as given; updateFormats replaces a null or empty one with
        // every index.
        mSelectedFormats = indices;
        updateFormats();
    }

    public void setupActionBar() {
        // Shows the up arrow when the theme supplies an action bar; without one, nothing happens.
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();

        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }


    /**
     * Dismiss dialog shown previously (if there is one)
     */
    public void dismissScanResults() {
        dismissDialog("scan_results");
    }

    /**
     * Dismiss dialog shown previously (if there is one)
     */
    public void dismissFormatSelector() {
        dismissDialog("format_selector");
    }


    /**
     * Update the scanner with the selected formats.
     */
    public void updateFormats() {
        List formats = new ArrayList<>();

        // A null or empty selection becomes all indices, e.g. three entries in ALL_FORMATS give
        // [0, 1, 2], so the scanner is never given an empty format list.
        if((this.mSelectedFormats == null) || mSelectedFormats.isEmpty()) {
            mSelectedFormats = new ArrayList<>();

            for(int i = 0; i < me.dm7.barcodescanner.zxing.ZXingScannerView.ALL_FORMATS.size(); i++) {
                mSelectedFormats.add(i);
            }
        }

        // Each stored index is unboxed and mapped to its format; an index outside ALL_FORMATS
        // throws IndexOutOfBoundsException.
        for(Object index : mSelectedFormats) {
            formats.add(me.dm7.barcodescanner.zxing.ZXingScannerView.ALL_FORMATS.get((int) index));
        }

        // The selection is normalized even with no view yet; onCreate creates the view before
        // calling this, so the formats reach it there.
        if(scannerView != null) {
            scannerView.setFormats(formats);
        }
    }


    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Restored values fall back to flash off, autofocus on and camera -1; a fresh start uses
        // the same values plus all formats. The keys match onSaveInstanceState.
        if(state != null) {
            mFlash = state.getBoolean("FLASH_STATE", false);
            mAutoFocus = state.getBoolean("AUTO_FOCUS_STATE", true);
            mSelectedFormats = state.getIntegerArrayList("SELECTED_FORMATS");
            cameraId = state.getInt("CAMERA_ID", -1);
        } else {
            mFlash = false;
            mAutoFocus = true;
            mSelectedFormats = null;
            cameraId = -1;
        }
        // Asks for the camera with request code 1, which onRequestPermissionsResult matches. Setup
        // below continues without waiting for the answer; a grant reopens this screen.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            mTargetActivity = QRScannerActivity.class;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    1);


        }
        setContentView(R.layout.activity_simple_scanner);

       setupActionBar();

        // Binding has to follow setContentView because it finds the panel, text and root by id;
        // the setVisibility call below needs it.
        ButterKnife.bind(this);

        ViewGroup contentFrame = (ViewGroup) findViewById(R.id.content_frame);
        // Formats are set before the view joins the frame; the camera itself starts only in
        // onResume.
        scannerView = new me.dm7.barcodescanner.zxing.ZXingScannerView(this);
        updateFormats();
        contentFrame.addView(scannerView);
        // The result panel stays hidden until handleResult shows it.
        ScannerResult.setVisibility(View.GONE);

        FontUtils.applyFont(rootViewQRCode, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Reopens the screen that asked, now with the camera; its result goes to
                    // this screen's caller.
                    if (mTargetActivity != null) {
                        Intent activityIntent = new Intent (this, mTargetActivity);
                        activityIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        startActivity(activityIntent);
                        finish();
                    }

                } else {
                    // A refusal leaves this screen open without camera access and only shows this
                    // toast.
                    Toast.makeText(this, "Please grant camera permission to use the QR Scanner", Toast.LENGTH_SHORT).show();
                }
                return;
            }

        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Titles are picked from the current flags so they match state restored in onCreate;
        // show-as-action 0 means never, which puts every item in the overflow menu.
        if(mFlash) {
            MenuItemCompat.setShowAsAction(menu.add(0, R.id.menu_flash, 0, R.string.flash_on), 0);
        } else {
            MenuItemCompat.setShowAsAction(menu.add(0, R.id.menu_flash, 0, R.string.flash_off), 0);
        }

        if(mAutoFocus) {
            MenuItemCompat.setShowAsAction(menu.add(0, R.id.menu_auto_focus, 0, R.string.auto_focus_on), 0);
        } else {
            MenuItemCompat.setShowAsAction(menu.add(0, R.id.menu_auto_focus, 0, R.string.auto_focus_off), 0);
        }

        MenuItemCompat.setShowAsAction(menu.add(0, R.id.menu_formats, 0, R.string.formats), 0);

        MenuItemCompat.setShowAsAction(menu.add(0, R.id.menu_camera_selector, 0, R.string.select_camera), 0);

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_flash:
                // Each toggle flips the flag, retitles the item and applies the value to the
                // running camera; the flag is what onResume and onSaveInstanceState later use.
                mFlash = !mFlash;
                if(mFlash) {
                    item.setTitle(R.string.flash_on);
                } else {
                    item.setTitle(R.string.flash_off);
                }
                scannerView.setFlash(mFlash);
                return true;
            case R.id.menu_auto_focus:
                mAutoFocus = !mAutoFocus;
                if(mAutoFocus) {
                    item.setTitle(R.string.auto_focus_on);
                } else {
                    item.setTitle(R.string.auto_focus_off);
                }
                scannerView.setAutoFocus(mAutoFocus);
                return true;
            case R.id.menu_formats:
                // The dialog is handed the current index list and reports back through
                // onFormatsSelected.
                FormatChoiceDialog fmtDialog = FormatChoiceDialog.newInstance(this, mSelectedFormats);
                fmtDialog.show(getSupportFragmentManager(), "format_selector");
                return true;
            case R.id.menu_camera_selector:
                // The camera stays stopped until the dialog calls onCameraSelected; the dialog is
                // handed the current id.
                scannerView.stopCamera();
                // Start dialog with a callback to this activity in order to change camera
                CameraSelectorDialog camDialog = CameraSelectorDialog.newInstance(this, cameraId);
                camDialog.show(getSupportFragmentManager(), "camera_selector");
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        scannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        // This runs on every resume, including the first, using the restored id and then the
        // stored flash and focus values.
        scannerView.startCamera(cameraId);
        scannerView.setFlash(mFlash);
        scannerView.setAutoFocus(mAutoFocus);
    }


    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera(); // Stop camera on pause
        // Dismiss open dialogs
        dismissScanResults();
        dismissFormatSelector();
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // A null selection is stored as null and restored as null, which updateFormats treats as
        // all formats.
        state.putBoolean("FLASH_STATE", mFlash);
        state.putBoolean("AUTO_FOCUS_STATE", mAutoFocus);
        state.putIntegerArrayList("SELECTED_FORMATS", mSelectedFormats);
        state.putInt("CAMERA_ID", cameraId);
    }

}
