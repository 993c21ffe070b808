/*
 * Runs on the looper it was created on and finishes image loads for ImageCache. A message with
 * what 2 carries a CacheEntry: its bitmap is stored in the cache's lruCache and shown in the
 * ImageView waiting for it. A message with what 3 stops the cache's worker thread.
 */
package com.tk.browser.bitbrowser.ui.imagecache;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.util.Map;
import java.util.Set;

class CacheHandler extends Handler
{

    // ----------------------------------------------------------
    // Data members

    final ImageCache cache;

    // ----------------------------------------------------------
    // Constructors

    CacheHandler(final ImageCache cache)
    {
        this.cache = cache;
    }


    // ----------------------------------------------------------
    // Utility functions

    /**
     * Display the bitmap in the appropriate view
     * @param entry the URL (for caching) and the bitmap
     */
    private void deliverBitmap(final CacheEntry entry)
    {
        //Save to our hard cache
        cache.lruCache.put(entry.url, entry.bitmap);

        // pendingViews maps each waiting ImageView to the URL it asked for; only the first match
        // is updated, and the loop breaks right after removing it, so iteration does not go on
        // over the changed map.
        final Set<Map.Entry> entries = cache.pendingViews.entrySet();

        for (Map.Entry e : entries)
        {
            final ImageView view = (ImageView) e.getKey();
            final String url = (String) e.getValue();
            if (url == entry.url)
            {
                view.setImageBitmap(entry.bitmap);
                cache.pendingViews.remove(view);
                break;
            }
        }
    }

    // ----------------------------------------------------------

    @Override public void handleMessage(final Message msg)
    {
        switch (msg.what)
        {
            case 2:
                deliverBitmap((CacheEntry) msg.obj);
                // Every delivery queues its own stop 3000 ms later; quitThread does nothing once
                // the thread is gone, so repeated stops are harmless.
                sendEmptyMessageDelayed(3, 3000);
                break;

            case 3 :
                cache.quitThread();
        }
    }
}
