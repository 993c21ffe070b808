/*
 * Holds image-cache state shared with CacheHandler: the views waiting for images, an
 * access-ordered lruCache, other maps and the thumbnail size in pixels. The constructor sizes
 * thumbnails for the screen density. quitThread shuts down the background looper thread, if one
 * exists, when CacheHandler asks.
 */
package com.tk.browser.bitbrowser.ui.imagecache;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

/**
 * Image cache class
 */
public class ImageCache {


    // ----------------------------------------------------------
    // Data members

    private final boolean cacheEnabled;

    Map pendingViews;
    private final Map memoryCache;
    final Map lruCache;
    private Map loading;

    private final Context context;

    boolean largeThumbs;
    int thumbSize;

    /**
     * Created with no explicit Looper, so it is bound to the thread that constructs this
     * ImageCache.
     */
    private Handler mainHandler = new CacheHandler(this);
    private HandlerThread workerThread;
    private Handler workerHandler;


    // ----------------------------------------------------------
    // Constructor

    public ImageCache(final Context context, final boolean cacheEnabled, boolean largeThumbs) {
        // store handles to main UI components
        this.context = context;
        this.cacheEnabled = cacheEnabled;
        pendingViews = new HashMap();
        memoryCache = new HashMap();
        // An access-ordered LinkedHashMap; LruMap drops its least-recently used entry once it
        // holds more than 500.
        lruCache = new LruMap(this, 500, 0.75f, true);
        loading = new HashMap();

        this.largeThumbs = largeThumbs;
        final int baseSize = largeThumbs ? 150 : 50;
        // density scale as a fraction, so 120 dpi gives 0.75 and 240 dpi gives 1.5
        final float density = this.context.getResources().getDisplayMetrics().densityDpi / 160f;
        // Example: large thumbs at 320 dpi give 150 × 2.0 = 300 pixels; small thumbs at 120 dpi
        // give 50 × 0.75 = 37.5, truncated to 37.
        thumbSize = (int) (baseSize * density);
    }

    /**
     * Stops the worker thread, if there is one.
     */
    final void quitThread() {
        if (workerThread != null) {
            // The fields are cleared so that a repeated quit from CacheHandler finds no thread and
            // does nothing.
            workerThread.getLooper().quit();
            workerHandler = null;
            workerThread = null;
        }
    }
}
