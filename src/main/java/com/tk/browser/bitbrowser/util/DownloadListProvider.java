/*
 * A lazily created single instance that hands the download tab the download records read from
 * RealmDatabase, with no filtering or caching of its own.
 */
package com.tk.browser.bitbrowser.util;

import com.tk.browser.bitbrowser.database.RealmDatabase;

import java.util.List;

/**
 * Supplies the download tasks that the download tab lists as "Downloading".
 */
public class DownloadListProvider {

    private static DownloadListProvider instance;

    /**
     * The method is synchronized, so two threads that call it at once still share one instance.
     * The first call creates the instance.
     */
    public static synchronized DownloadListProvider getInstance() {
        if (instance == null) {
            instance = new DownloadListProvider();
        }
        return instance;
    }

    /**
     * The download records in the store, which DownloadService's callback keeps up to date.
     */
    public List getDownloadingItems() {
        // Returns exactly what the store returns. The raw List type leaves the element type to the
        // caller.
        return RealmDatabase.getInstance().getAllFileDownloads();
    }
}
