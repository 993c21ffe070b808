/*
 * Opens DownloadActivity2 once write access to external storage is granted. onResult walks the
 * parallel permissions and grantResults arrays of a request and starts the activity for a granted
 * WRITE_EXTERNAL_STORAGE entry. onPermissionResult does the same for a single name and flag. Any
 * other permission, or a denial, does nothing.
 */
package com.tk.browser.bitbrowser.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tk.browser.bitbrowser.util.Logger;
import com.tk.browser.bitbrowser.util.PermissionResultCallback;

/**
 * Opens the download activity once storage permission is granted
 */
class StoragePermissionListener implements PermissionResultCallback {
    final BrowserActivity activity;
    StoragePermissionListener(BrowserActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        Logger.logDebug("MENU_DOWNLOAD", "OnGrantPermission");
        // grantResults[index] is the outcome for permissions[index]; empty arrays, as from a
        // cancelled request, start nothing.
        for (int index = 0; index < permissions.length; index++) {
            if (permissions[index].equalsIgnoreCase(Manifest.permission.
                    WRITE_EXTERNAL_STORAGE)) {
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(activity, DownloadActivity2.class);
                    activity.startActivity(intent);
                }
            }
        }
    }

    public void onPermissionResult(String permission, boolean isGranted) {
        if (permission.equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && isGranted) {
            Intent intent = new Intent(activity, DownloadActivity2.class);
            activity.startActivity(intent);
        }
    }
}
