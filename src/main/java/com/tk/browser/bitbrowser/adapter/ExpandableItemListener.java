/*
 * Single callback that ExpandableAdapter's row listeners call for taps on downloads.
 */
package com.tk.browser.bitbrowser.adapter;

import android.view.View;

/**
 * Tap on a download in progress; the item is the row's DownloadItem.
 */
public interface ExpandableItemListener {
    void handleItemClick(View v, Object item);
}
