/*
 * Implemented by whatever owns the download list; each method receives the DownloadItem of the row
 * concerned.
 */
package com.tk.browser.bitbrowser.listener;

import com.tk.browser.bitbrowser.model.DownloadItem;

/**
 * Row actions of the download list: open a downloaded file, show its menu, or show the menu of a
 * download in progress.
 */
public interface DownloadItemListener {
    void onItemOpen(DownloadItem downloadItem);

    void onItemMenu(DownloadItem downloadItem);

    void onProgressMenu(DownloadItem downloadItem);
}
