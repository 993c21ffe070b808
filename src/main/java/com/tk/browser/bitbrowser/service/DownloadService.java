/*
 * Schedules, pauses and cancels file downloads through the shared multithread DownloadManager,
 * with each download identified by a tag string. Callers use the static request methods, which put
 * an action and extras into an Intent and start this service. onStartCommand reads those extras
 * back, maps the action to a number and dispatches to a private method that forwards to the
 * manager. The download folder comes from getDownloadDir, which saves a default location in
 * preferences on first use. The service reads the folder at creation and again before each
 * download, and pauses everything when it is destroyed.
 */
package com.tk.browser.bitbrowser.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationManagerCompat;

import com.aspsine.multithreaddownload.DownloadManager;
import com.aspsine.multithreaddownload.DownloadRequest;
import com.tk.browser.bitbrowser.model.DownloadItem;
import com.tk.browser.bitbrowser.util.PrefsManager;

import java.io.File;

public class DownloadService extends Service {
    // ========================================================================= //
    // CONSTANTS
    // ========================================================================= //


    private static final String EXTRA_POSITION = "extra_position";
    /**
     * Carries the DownloadItem as a Serializable extra, which onStartCommand casts back.
     */
    private static final String EXTRA_APP_INFO = "extra_app_info";
    /**
     * The tag is the key the manager uses to find a download, so a pause or cancel must send the
     * same tag the download was started with.
     */
    private static final String EXTRA_TAG = "extra_tag";

    /**
     * The saved value is a path relative to the external storage root, not an absolute path.
     */
    private static final String KEY_DOWNLOAD_LOCATION = "KEY_DOWNLOAD_LOCATION";

    static final String TAG = DownloadService.class.getSimpleName();

    // ========================================================================= //
    // ACTIONS
    // ========================================================================= //


    private static final String ACTION_DOWNLOAD = "com.tkbrowser.download:action_download";
    /**
     * These strings must match the case labels in onStartCommand; an action with no matching label
     * does nothing.
     */
    private static final String ACTION_PAUSE = "com.tkbrowser.download:action_pause";
    private static final String ACTION_CANCEL = "com.tkbrowser.download:action_cancel";
    private static final String ACTION_PAUSE_ALL = "com.tkbrowser.download:action_pause_all";
    private static final String ACTION_CANCEL_ALL = "com.tkbrowser.download:action_cancel_all";

    

    // ========================================================================= //
    // Attributes
    // ========================================================================= //

    private DownloadManager downloader;
    /**
     * Created once in onCreate and handed to every DownloadCallback.
     */
    private NotificationManagerCompat notifier;
    /**
     * Overwritten by each startDownload, so it holds the folder of the latest request.
     */
    private File downloadDir;


    // ========================================================================= //
    // Actions
    // ========================================================================= //
    
    

    private void startDownload(int pos, DownloadItem downloadItem, String aTag) {
        // Read again for each download: the download dialog saves the chosen location just
        // before it asks for the download.
        downloadDir = getDownloadDir(getApplicationContext());
        // The file takes the item's name and is saved in the folder just resolved.
        DownloadRequest request = new DownloadRequest.Builder()
                .setName(downloadItem.getName())
                .setUri(downloadItem.getUrl())
                .setFolder(downloadDir)
                .build();
        
        // The callback gets the list position, the item, the notifier and the application context
        // for its progress updates.
        downloader.download(request, aTag, new DownloadCallback(pos, downloadItem, notifier, getApplicationContext()));
    }

    /**
     * The position is passed through to the download callback, and the tag must be kept by the
     * caller to pause or cancel this download later.
     */
    public static void requestDownload(Context context, int position, String aTag, DownloadItem downloadItem) {
        Intent downloadIntent = new Intent(context, DownloadService.class);
        downloadIntent.setAction(ACTION_DOWNLOAD);

        downloadIntent.putExtra(EXTRA_POSITION, position);
        downloadIntent.putExtra(EXTRA_TAG, aTag);
        downloadIntent.putExtra(EXTRA_APP_INFO, downloadItem);

        context.startService(downloadIntent);
    }



    private void pauseDownload(String aTag) {
        downloader.pause(aTag);
    }

    public static void requestPause(Context context, String aTag) {
        Intent downloadIntent = new Intent(context, DownloadService.class);
        downloadIntent.setAction(ACTION_PAUSE);
        downloadIntent.putExtra(EXTRA_TAG, aTag);

        context.startService(downloadIntent);
    }

    private void cancelDownload(String aTag) {
        downloader.cancel(aTag);
    }

    public static void requestCancel(Context context, String aTag) {
        Intent downloadIntent = new Intent(context, DownloadService.class);
        downloadIntent.setAction(ACTION_CANCEL);
        downloadIntent.putExtra(EXTRA_TAG, aTag);

        context.startService(downloadIntent);
    }


    private void cancelAllDownloads() {
        downloader.cancelAll();
    }

    
    private void pauseAll() {
        downloader.pauseAll();
    }

    /**
     * No tag is sent, so onStartCommand keeps its empty default tag and cancels every download.
     */
    public static void requestCancelAll(Context context) {
        Intent downloadIntent = new Intent(context, DownloadService.class);
        downloadIntent.setAction(ACTION_CANCEL_ALL);

        context.startService(downloadIntent);
    }


    // ========================================================================= //
    // Overrides/Implements
    // ========================================================================= //

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        notifier = NotificationManagerCompat.from(getApplicationContext());
        // The manager is a singleton, so downloads started by an earlier instance of this service
        // can still be paused or cancelled here.
        downloader = DownloadManager.getInstance();

        downloadDir = getDownloadDir(getApplicationContext());

    }

    /**
     * The download folder, one rule for the service and the download screens: external storage +
     * "/" + KEY_DOWNLOAD_LOCATION.
     */
    public static File getDownloadDir(Context context) {
        // Example: with nothing saved and no BitBrowser/Download folder on external storage, the
        // public downloads folder name is saved and the result is the external storage root plus
        // "/" plus that name.
        PrefsManager prefsManager = PrefsManager.getInstance(context);
        String defaultLoc = "BitBrowser/Download";
        // Without a saved location, use the app folder if it exists, else the public downloads folder
        if (prefsManager.getString(KEY_DOWNLOAD_LOCATION, "").isEmpty()) {
            File externalStorage = Environment.getExternalStorageDirectory();
            File appStorage = new File(externalStorage.getAbsolutePath() + "/" + defaultLoc);
            // This check runs only while nothing is saved, so once a location is stored it is kept
            // even if that folder is later removed.
            if (appStorage.isDirectory()) {
                prefsManager.putString(KEY_DOWNLOAD_LOCATION, defaultLoc);
            } else {
                prefsManager.putString(KEY_DOWNLOAD_LOCATION,
                        Environment.DIRECTORY_DOWNLOADS);
            }
        }


        // The folder is only named here and not created; a saved "BitBrowser/Download" gives the
        // external storage root + "/BitBrowser/Download".
        String loc = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/" + prefsManager.getString(KEY_DOWNLOAD_LOCATION,
                defaultLoc);
        return new File(loc);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        
        // Pauses rather than cancels, so downloads are stopped without being removed from the
        // manager.
        downloader.pauseAll();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null when the system restarts the service; nothing is dispatched then.
        if (null != intent) {
            String action = intent.getAction();
            // Pause and cancel requests set no position, so it falls back to 0.
            int pos = intent.getIntExtra(EXTRA_POSITION, 0);

            // Null for every action except a download, which is the only one that uses it.
            DownloadItem downloadItem = (DownloadItem) intent.getSerializableExtra(EXTRA_APP_INFO);

            // Stays empty for requests without a tag, such as cancel all.
            String aTag = "";
            if (intent.hasExtra(EXTRA_TAG)) {
                aTag = intent.getStringExtra(EXTRA_TAG);
            }

            // Remains -1 for an unknown action, which the second switch ignores.
            int action_id = -1;

            switch (action) {
                case ACTION_DOWNLOAD:
                    action_id = 0;
                    break;
                case ACTION_PAUSE:
                    action_id = 1;
                    break;
                case ACTION_CANCEL:
                    action_id = 2;
                    break;
                case ACTION_PAUSE_ALL:
                    action_id = 3;
                    break;
                case ACTION_CANCEL_ALL:
                    action_id = 4;
                    break;
            }

            switch (action_id) {
                case 0:
                    startDownload(pos, downloadItem, aTag);
                    break;
                case 1:
                    pauseDownload(aTag);
                    break;
                case 2:
                    cancelDownload(aTag);
                    break;
                case 3:
                    pauseAll();
                    break;
                case 4:
                    cancelAllDownloads();
                    break;
                default:
                    break;
            }

        }
        // The return value comes from the base class, which sets how the system handles a restart.
        return super.onStartCommand(intent, flags, startId);
    }
}
