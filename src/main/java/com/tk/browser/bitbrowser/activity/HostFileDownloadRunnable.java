/*
 * Rebuilds the ad blocker's hosts data from a zip, with all paths fixed at construction. Unlike
 * the download callback path, it records no update day and has no success or failure hooks.
 */
package com.tk.browser.bitbrowser.activity;

import com.tk.browser.bitbrowser.util.FileUtils;
import com.tk.browser.bitbrowser.util.ZipExtractor;

class HostFileDownloadRunnable implements Runnable {
    final BrowserActivity activity;
    final String extractedPath;
    final String zipPath;
    final String targetDir;

    @Override
    public void run() {
        // extractedPath is deleted before extraction. zipPath is extracted, the store is reloaded,
        // and zipPath is deleted last.
        FileUtils.deleteRecursively(extractedPath);
        // Extraction writes into targetDir, which may be a different path from the extractedPath
        // deleted just before.
        ZipExtractor extract = new ZipExtractor(zipPath, targetDir);
        extract.extract();

        // loadHosts runs as soon as extract returns, whatever extract actually unpacked.
        activity.adBlocker.loadHosts();
        FileUtils.deleteRecursively(zipPath);
    }

    HostFileDownloadRunnable(final BrowserActivity activity, final String extractedPath, final String zipPath, final String targetDir) {
        this.activity = activity;
        this.extractedPath = extractedPath;
        this.zipPath = zipPath;
        this.targetDir = targetDir;
    }
}
