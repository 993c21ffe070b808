/*
 * Permission-result handler that starts the host-file downloads once write access to external
 * storage is granted. Denial, other permissions and the separate onPermissionStatus hook do
 * nothing.
 */
package com.tk.browser.bitbrowser.activity;

import android.Manifest;
import android.content.pm.PackageManager;

import com.tk.browser.bitbrowser.util.Logger;
import com.tk.browser.bitbrowser.util.PermissionResultCallback;

class StoragePermissionCallback implements PermissionResultCallback {
    final BrowserActivity activity;

    StoragePermissionCallback(final BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.logDebug("downloadHostFile", "OnGrantPermission");
        // permissions and grantResults are parallel arrays, so index i pairs a name with its
        // result. Empty arrays do nothing. If storage appeared twice as granted, downloadHostFiles
        // would run twice.
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                switch (grantResults[i]) {
                    case PackageManager.PERMISSION_GRANTED:
                        activity.downloadHostFiles();
                        break;
                }
            }
        }
    }

    public void onPermissionStatus(String permission, boolean granted) {

    }
}
