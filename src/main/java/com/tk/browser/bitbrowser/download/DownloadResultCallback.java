/*
 * The two outcomes of a download, with one method each.
 */
package com.tk.browser.bitbrowser.download;

/**
 * Told once whether a download through BrowserDataCleaner.download completed.
 */
public interface DownloadResultCallback {
    void onSuccess();

    void onFailure();
}
