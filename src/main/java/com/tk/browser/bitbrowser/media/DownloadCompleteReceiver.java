/*
 * Listens for download-complete broadcasts and looks up the matching download's row through
 * DownloadManager. It then maps that row's status to the callback's onSuccess or onFailure.
 */
package com.tk.browser.bitbrowser.media;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.tk.browser.bitbrowser.download.DownloadResultCallback;

/**
 * Reports the outcome of one download to a callback once it completes, then unregisters itself.
 */
final class DownloadCompleteReceiver extends BroadcastReceiver {
    final long downloadId;
    final DownloadManager downloadManager;
    final DownloadResultCallback callback;

    DownloadCompleteReceiver(long downloadId, DownloadManager downloadManager, DownloadResultCallback callback) {
        this.downloadId = downloadId;
        this.downloadManager = downloadManager;
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            // A missing extra yields 0; any id other than downloadId is ignored, and the receiver
            // stays registered.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            if (id == downloadId) {
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor cursor = downloadManager.query(query);
                // An empty result counts as failure, the same as any status other than
                // STATUS_SUCCESSFUL.
                if (cursor.moveToFirst()) {
                    // Reads COLUMN_STATUS from the first row; the query filters by downloadId, so
                    // that row is this download.
                    int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    int status = cursor.getInt(columnIndex);
                    if (DownloadManager.STATUS_SUCCESSFUL == status) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure();
                    }
                } else {
                    callback.onFailure();
                }
                // Cleanup runs only for the matching id, after the callback returns; unregistering
                // from within onReceive stops further broadcasts to this receiver.
                cursor.close();
                context.unregisterReceiver(this);
            }
        }
    }
}
