package com.tk.browser.bitbrowser.ui.imagecache;

import android.graphics.Bitmap;

/**
 * Create a structure to hold the bitmap and URL
 */
class CacheEntry
    {
    /**
     * On delivery, bitmap is stored in the LRU cache under url.
     */
    Bitmap bitmap;
    String url;

    private CacheEntry() {}
    }
