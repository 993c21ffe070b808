package com.tk.browser.bitbrowser.ui.imagecache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * removeEldestEntry runs after every put. Once there are more than 500 entries it drops the least
 * recently accessed one, whatever initialCapacity was.
 */
class LruMap extends LinkedHashMap
    {

    // ----------------------------------------------------------
    // Data members

    final ImageCache owner;

    // ----------------------------------------------------------
    // Constructor

    LruMap(final ImageCache owner, final int initialCapacity,
        final float loadFactor, final boolean accessOrder)
    {
        super(initialCapacity, loadFactor, accessOrder);
        this.owner = owner;
    }


    // ----------------------------------------------------------
    // Utility functions

    @Override
    protected boolean removeEldestEntry(final Map.Entry eldest)
    {
        // Return true if we want to remove the least-recently used
        // item, based on the size of our cache.
        return size() > 500;
    }
}
