/*
 * The Application's onCreate runs once per process, before any activity is created, so screens can
 * use both singletons without setting them up.
 */
package com.tk.browser.bitbrowser;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tk.browser.bitbrowser.database.RealmDatabase;

/**
 * Starts what every screen assumes to be ready: the database configuration, read by
 * RealmDatabase.getInstance(), and the image loader that the file and download lists use.
 */
public class BrowserApplication extends Application {
    /** Name of the one database the app keeps. */
    public static final String DATABASE_NAME = "browser.realm";

    @Override
    public void onCreate() {
        super.onCreate();
        RealmDatabase.init(this, DATABASE_NAME, null);
        // The image loader singleton throws on use until init has been called, so this must run
        // before any list loads an image.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
