/*
 * Rebuilds the suggested-URL data from a zip, with paths fixed at construction. Unlike
 * SuggestUrlDownloadRunnable, it posts no autocomplete refresh and records no update day.
 */
package com.tk.browser.bitbrowser.activity;

import com.tk.browser.bitbrowser.util.FileUtils;
import com.tk.browser.bitbrowser.util.ZipExtractor;

class SuggestUrlFileDownloadRunnable implements Runnable {
    final BrowserActivity activity;
    final String extractedPath;
    final String zipPath;
    final String targetDir;

    @Override
    public void run() {
        // extractedPath is deleted before extraction. zipPath is extracted, the suggestions are
        // reloaded, and zipPath is deleted last.
        FileUtils.deleteRecursively(extractedPath);
        ZipExtractor extract = new ZipExtractor(zipPath, targetDir);
        extract.extract();

        // The suggestions reload on the calling thread. No widget is told to refresh from here.
        activity.loadSuggestUrls(false);
        FileUtils.deleteRecursively(zipPath);
    }

    SuggestUrlFileDownloadRunnable(final BrowserActivity activity, final String extractedPath, final String zipPath, final String targetDir) {
        this.activity = activity;
        this.extractedPath = extractedPath;
        this.zipPath = zipPath;
        this.targetDir = targetDir;
    }
}
