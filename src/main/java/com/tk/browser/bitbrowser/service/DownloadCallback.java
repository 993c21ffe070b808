/*
 * Turns the download library's CallBack events into stored, notified and broadcast state for one
 * DownloadItem. Every event except start and cancel sets fields on the shared item and then calls
 * update, which writes the item to RealmDatabase, posts a notification only when the
 * download-notification setting is on, and always broadcasts. Cancel instead removes the record,
 * cancels the notification and broadcasts once more. The item is changed in place, so the same
 * instance is stored and sent each time.
 */
package com.tk.browser.bitbrowser.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.aspsine.multithreaddownload.CallBack;
import com.aspsine.multithreaddownload.DownloadException;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.model.DownloadItem;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.DownloadUtils;
import com.tk.browser.bitbrowser.util.Logger;

import java.io.File;

/**
 * Follows one download for DownloadService. Each step sets the item's status (1 connecting,
 * 3 downloading, 4 paused, 5 failed, 6 completed) and progress, stores the item, updates its
 * notification (id pos + 1000, the id DownloadUtils cancels) and broadcasts the item to the
 * download screens with its position, which is the item's id.
 */
class DownloadCallback implements CallBack {

    /**
     * Receivers register for this action with LocalBroadcastManager; the intent carries the
     * position under extra_position and the item under extra_app_info.
     */
    static final String ACTION_DOWNLOAD_BROAD_CAST = "com.tkbrowser.download:action_download_broad_cast";

    final int pos;
    final DownloadItem downloadItem;
    final NotificationManagerCompat notifier;
    final Context context;

    DownloadCallback(int pos, DownloadItem downloadItem, NotificationManagerCompat notifier, Context context) {
        this.pos = pos;
        this.downloadItem = downloadItem;
        this.notifier = notifier;
        this.context = context;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onConnecting() {
        downloadItem.setStatus(1);
        update();
    }

    @Override
    public void onConnected(long total, boolean acceptRanges) {
        downloadItem.setStatus(3);
        update();
    }

    @Override
    public void onProgress(long finished, long total, int progress) {
        downloadItem.setStatus(3);
        downloadItem.setProgress(progress);
        downloadItem.setDownloadPerSize(DownloadUtils.formatProgress(finished, total));
        update();
    }

    /**
     * A finished APK also records its package, so the screens can tell when it is installed.
     */
    @Override
    public void onCompleted() {
        downloadItem.setStatus(6);
        downloadItem.setProgress(100);
        downloadItem.setLastModified(System.currentTimeMillis());
        // The file is looked up by the item's name inside DownloadService's download folder, so
        // the name must match the saved file.
        if (downloadItem.getName().endsWith(".apk")) {
            downloadItem.setPackageName(DownloadUtils.getPackageNameFromApk(context,
                    new File(DownloadService.getDownloadDir(context), downloadItem.getName())));
        }
        update();
    }

    @Override
    public void onDownloadPaused() {
        downloadItem.setStatus(4);
        update();
    }

    /**
     * Removes the record: the screen that canceled the download removed it already, but progress
     * reported before the cancel may have stored it again. Nothing is reported after this.
     */
    @Override
    public void onDownloadCanceled() {
        downloadItem.setStatus(0);
        downloadItem.setProgress(0);
        RealmDatabase.getInstance().removeFileDownload(downloadItem.getUrl());
        // Canceled whatever the notification setting is, so no earlier notification stays behind.
        notifier.cancel(pos + 1000);
        broadcast();
    }

    @Override
    public void onFailed(DownloadException e) {
        Logger.logException(e);
        downloadItem.setStatus(5);
        update();
    }

    private void update() {
        RealmDatabase.getInstance().updateFileDownload(downloadItem);
        // The database write and the broadcast happen regardless of this setting; only the
        // notification depends on it.
        if (AppSettings.getInstance(context).isDownloadNotification()) {
            notifier.notify(pos + 1000, buildNotification());
        }
        broadcast();
    }

    /**
     * Ongoing while the download runs, with its progress; dismissable once it stops.
     */
    private android.app.Notification buildNotification() {
        boolean running = downloadItem.getStatus() == 1 || downloadItem.getStatus() == 3;
        // The status number indexes the download_status string array directly, so that array needs
        // an entry at every status used here.
        String status = context.getResources().getStringArray(R.array.download_status)[downloadItem.getStatus()];
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(running ? android.R.drawable.stat_sys_download : android.R.drawable.stat_sys_download_done)
                .setContentTitle(downloadItem.getName())
                .setContentText(running && downloadItem.getDownloadPerSize() != null ? downloadItem.getDownloadPerSize() : status)
                .setOngoing(running)
                .setAutoCancel(!running);
        if (running) {
            // The bar is indeterminate while connecting (status 1), when no progress has been
            // reported yet, and determinate once downloading.
            builder.setProgress(100, downloadItem.getProgress(), downloadItem.getStatus() == 1);
        }
        return builder.build();
    }

    private void broadcast() {
        Intent intent = new Intent(ACTION_DOWNLOAD_BROAD_CAST);
        intent.putExtra("extra_position", pos);
        intent.putExtra("extra_app_info", downloadItem);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
