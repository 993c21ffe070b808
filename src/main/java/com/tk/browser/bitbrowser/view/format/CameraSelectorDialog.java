/*
 * The caller passes a callback and the current camera index to newInstance. onCreateDialog labels
 * every camera by facing from Camera.getCameraInfo and builds an AlertDialog whose three click
 * listeners each receive this fragment. selectedIndex is the state they share: it decides which
 * row starts checked and stays in a package-visible field the listeners can reach.
 */
package com.tk.browser.bitbrowser.view.format;

import android.app.AlertDialog;
import android.app.Dialog;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.tk.browser.bitbrowser.R;

/**
 * Lists the device's cameras by facing and reports the confirmed camera index through
 * CameraSelectCallback.onCameraSelected.
 */
public class CameraSelectorDialog extends DialogFragment {

    /**
     * Index as Camera.getCameraInfo counts cameras, or -1 until onCreateDialog resolves it.
     */
    int selectedIndex;
    CameraSelectCallback callback;

    /**
     * A cameraId of -1 (none chosen yet) marks the first rear camera, the one the scanner opens by
     * default.
     */
    public static CameraSelectorDialog newInstance(CameraSelectCallback callback, int cameraId) {
        CameraSelectorDialog dialog = new CameraSelectorDialog();
        dialog.callback = callback;
        dialog.selectedIndex = cameraId;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the callback and index across configuration changes, since they exist only in
        // fields.
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without the callback set by newInstance nothing could be reported, so the dialog
        // dismisses itself.
        if (callback == null) {
            dismiss();
            return null;
        }
        int count = Camera.getNumberOfCameras();
        String[] choices = new String[count];
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            // The same CameraInfo object is refilled on each pass.
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // Two cameras facing the same way get the same label.
                choices[i] = getString(R.string.camera_front);
            } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                choices[i] = getString(R.string.camera_back);
            } else {
                choices[i] = getString(R.string.camera_other);
            }
            // Only the first back camera is taken, since selectedIndex is no longer -1 once set;
            // with no back camera it stays -1 and no row starts checked.
            if (selectedIndex == -1 && info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                selectedIndex = i;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.select_camera)
                .setSingleChoiceItems(choices, selectedIndex, new ChoiceClickListener(this))
                .setPositiveButton(R.string.ok_button, new ConfirmClickListener(this))
                .setNegativeButton(R.string.cancel_button, new CancelClickListener(this));

        return builder.create();
    }
}
