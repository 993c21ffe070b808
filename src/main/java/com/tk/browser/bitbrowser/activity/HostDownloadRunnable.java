/*
 * Runs on the thread started by HostDownloadCallback.onSuccess. It unzips the downloaded host
 * archive into the callback's target directory, has the ad blocker reload its hosts, then deletes
 * the zip.
 */
package com.tk.browser.bitbrowser.activity;

import com.tk.browser.bitbrowser.util.FileUtils;
import com.tk.browser.bitbrowser.util.ZipExtractor;

/**
 * When host download, we extract it
 */
class HostDownloadRunnable implements Runnable {
    final HostDownloadCallback callback;

    @Override
    public void run() {
        ZipExtractor extractZipToolsFile = new ZipExtractor(callback.zipPath, callback.targetDir);
        extractZipToolsFile.extract();

        // This must follow extraction so that loadHosts reads the freshly unpacked files.
        callback.activity.adBlocker.loadHosts();

        FileUtils.deleteRecursively(callback.zipPath);
    }

    HostDownloadRunnable(final HostDownloadCallback callback) {
        this.callback = callback;
    }
}
