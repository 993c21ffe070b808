package com.tk.browser.bitbrowser.activity;

import com.tk.browser.bitbrowser.download.DownloadResultCallback;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.Logger;

/**
 * On success it records day and extracts on a new thread, so the caller's thread is not blocked.
 * Failure is only logged.
 */
class HostDownloadCallback implements DownloadResultCallback {
    final BrowserActivity activity;
    final int day;
    final String zipPath;
    final String targetDir;

    @Override
    public void onFailure() {
        Logger.logDebug(activity.tag, "Download host failed");
    }

    @Override
    public void onSuccess() {
        // The day is saved before extraction finishes, so it is recorded even if the extraction
        // later fails.
        AppSettings.getInstance(activity.context).setLastUpdateHostAdsblock(day);
        Runnable extract = new HostDownloadRunnable(this);
        Thread thr = new Thread(extract);
        thr.start();

        Logger.logDebug(activity.tag, "Download host completed");
    }

    HostDownloadCallback(final BrowserActivity activity, final int day, final String zipPath, final String targetDir) {
        this.activity = activity;
        this.day = day;
        this.zipPath = zipPath;
        this.targetDir = targetDir;
    }
}
