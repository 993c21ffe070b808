package com.tk.browser.bitbrowser.activity;

import com.tk.browser.bitbrowser.util.FileUtils;
import com.tk.browser.bitbrowser.util.ZipExtractor;

class HostFileDownloadRunnable implements Runnable {
    final BrowserActivity activity;
    final String tempPath;
    final String filePath;
    final String url;

    @Override
    public void run() {
        // tempPath is deleted before extraction. filePath is extracted, the store is reloaded, and
        // filePath is deleted last.
        FileUtils.deleteRecursively(tempPath);
        ZipExtractor extract = new ZipExtractor(filePath, url);
        extract.extract();

        activity.adBlocker.loadHosts();
        FileUtils.deleteRecursively(filePath);
    }

    /**
     * Parameters map as tempName to tempPath, name to filePath and hostFilePath to url.
     */
    HostFileDownloadRunnable(final BrowserActivity activity, final String tempName, final String name, final String hostFilePath) {
        this.activity = activity;
        this.tempPath = tempName;
        this.filePath = name;
        this.url = hostFilePath;
    }
}
