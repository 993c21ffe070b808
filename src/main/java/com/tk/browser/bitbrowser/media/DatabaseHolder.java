/*
 * Keeps one UrlRecord in a static field; getDatabase returns null until setDatabase has run.
 */
package com.tk.browser.bitbrowser.media;

import com.tk.browser.bitbrowser.database.UrlRecord;

public class DatabaseHolder {
    private static UrlRecord database;

    public static UrlRecord getDatabase() {
        return database;
    }

    public static synchronized void setDatabase(UrlRecord database) {
        DatabaseHolder.database = database;
    }
}
