/*
 * Each start command runs one clearing pass: the clearing step reads the settings flags and calls
 * the matching cleaners in a fixed order, then the service stops itself, and that stop leads to
 * the destroy hook that exits the process.
 */
package com.tk.browser.bitbrowser.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tk.browser.bitbrowser.media.BrowserDataCleaner;
import com.tk.browser.bitbrowser.util.AppSettings;

// Clears the browser data types selected in the settings, then ends the process
public class ClearService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // Terminates the whole process once the service is destroyed
    @Override
    public void onDestroy() {
        System.exit(0);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        clearSelectedData();
        // This runs only after every selected cleaner call has returned, so the exit in onDestroy
        // cannot cut the clearing short.
        stopSelf();
        return Service.START_STICKY;
    }

    private void clearSelectedData() {
        // Each flag is tested on its own, so any mix of data types can be cleared, including none;
        // the order of these checks is the order in which the cleaners run.
        if (AppSettings.getInstance(this).isClearBookmark()) {
            BrowserDataCleaner.clearBookmarks(this);
        }
        if (AppSettings.getInstance(this).isClearCache()) {
            BrowserDataCleaner.clearCache(this);
        }
        if (AppSettings.getInstance(this).isClearCookie() ) {
            BrowserDataCleaner.clearCookies(this);
        }
        if (AppSettings.getInstance(this).isClearFormData() ) {
            BrowserDataCleaner.clearFormData(this);
        }
        if (AppSettings.getInstance(this).isClearHistory() ) {
            BrowserDataCleaner.clearHistory(this);
        }
        if (AppSettings.getInstance(this).isClearPassword() ) {
            BrowserDataCleaner.clearPassword(this);
        }
    }
}
