/*
 * Runs on the thread started after a suggest-URL download succeeds. It unzips the archive, reloads
 * the suggestions, posts an autocomplete refresh to the UI thread, and deletes the zip.
 */
package com.tk.browser.bitbrowser.activity;

import com.tk.browser.bitbrowser.util.FileUtils;
import com.tk.browser.bitbrowser.util.ZipExtractor;

class SuggestUrlDownloadRunnable implements Runnable {
    final SuggestUrlDownloadCallback callback;

    @Override
    public void run() {
        ZipExtractor extractZipToolsFile = new ZipExtractor(callback.zipPath, callback.targetDir);
        extractZipToolsFile.extract();

        callback.activity.loadSuggestUrls(false);
        // Widget updates must run on the UI thread, so the refresh is posted there instead of
        // running on this worker thread.
        callback.activity.runOnUiThread(new AutoCompleteUpdateRunnable(callback.activity));
        FileUtils.deleteRecursively(callback.zipPath);
    }

    SuggestUrlDownloadRunnable(final SuggestUrlDownloadCallback callback) {
        this.callback = callback;
    }
}
