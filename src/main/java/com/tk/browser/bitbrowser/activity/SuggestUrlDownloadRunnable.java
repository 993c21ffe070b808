package com.tk.browser.bitbrowser.activity;

import com.tk.browser.bitbrowser.util.FileUtils;
import com.tk.browser.bitbrowser.util.ZipExtractor;

class SuggestUrlDownloadRunnable implements Runnable {
    final SuggestUrlDownloadCallback callback;

    @Override
    public void run() {
        ZipExtractor extractZipToolsFile = new ZipExtractor(callback.url, callback.fileName);
        extractZipToolsFile.extract();

        callback.activity.loadSuggestUrls(false);
        callback.activity.runOnUiThread(new AutoCompleteUpdateRunnable(callback.activity));
        FileUtils.deleteRecursively(callback.url);
    }

    SuggestUrlDownloadRunnable(final SuggestUrlDownloadCallback callback) {
        this.callback = callback;
    }
}
