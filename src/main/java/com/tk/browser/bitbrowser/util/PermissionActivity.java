/*
 * Storage permission helper bound to a host Activity. create() builds an instance with new, so
 * only the activity field is used and the framework does not manage it. requestPermission either
 * shows a rationale dialog, whose grant button goes to PermissionRetryListener and cancel button
 * to PermissionCancelListener, or asks the host directly for both storage permissions with request
 * code 252. The framework delivers permission results to the host activity. This class's
 * onRequestPermissionsResult forwards them to the callback only when it is invoked.
 */
package com.tk.browser.bitbrowser.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.afollestad.materialdialogs.MaterialDialog;

import com.tk.browser.bitbrowser.R;

public class PermissionActivity extends Activity implements android.support.v4.app.ActivityCompat.OnRequestPermissionsResultCallback {

    Activity activity;
    PermissionResultCallback callback;

    /**
     * Nothing here forwards the host's results, so setCallback takes effect only if the host
     * passes them to this instance.
     */
    public static PermissionActivity create(Activity activity) {
        PermissionActivity mActivity = new PermissionActivity();
        mActivity.activity = activity;
        return mActivity;
    }

    /**
     * Goes through the support library's ActivityCompat, so callers can use it on any API level.
     */
    public static boolean hasPermission(Activity activity, String permission) {
        return android.support.v4.app.ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void setCallback(PermissionResultCallback callback) {
        this.callback = callback;
    }

    /**
     * requestPermissions and shouldShowRequestPermissionRationale exist on Activity only from API
     * 23. Callers must check the version first, as PermissionRetryListener does.
     */
    @TargetApi(23)
    public void requestPermission(String message) {
        if (activity != null) {
            // The rationale is shown when the user has already denied either permission once.
            if (activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) || activity
                    .shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {

                final MaterialDialog dialog = UiUtils
                        .createMaterialDialog(activity, "#F44336", new String[] {
                                message, activity.getResources().getString(R.string.grantper),
                                activity.getResources().getString(R.string.grant),
                                activity.getResources().getString(R.string.cancel), null
                        });
                dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).setOnClickListener(new PermissionRetryListener(this, dialog));
                dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.NEGATIVE).setOnClickListener(new PermissionCancelListener(this, dialog));
                // The dialog cannot be dismissed without a button, so one of the two listeners
                // always runs.
                dialog.setCancelable(false);
                dialog.show();
            } else {
                // Code 252 matches the one PermissionRetryListener uses, so results can be matched
                // to either path.
                activity.requestPermissions(new String[] {
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE
                }, 252);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first permission and its grant result are logged.
        Logger.logDebug("PermissionUtils", String.format("ReqCode: %d, ResCode: %d, PermissionName: %s", requestCode, grantResults[0], permissions[0]));

        if (callback != null) {
            Logger.logDebug("PermissionUtils", "Calling BACK Results to requester");
            callback.onResult(requestCode, permissions, grantResults);
        }
    }
}
