/*
 * Plain field holder with no logic: one reference per child view of a bookmark row, set once when
 * the row is made.
 */
package com.tk.browser.bitbrowser.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a row's child views in the row's tag, so findViewById runs once per row.
 */
class BookmarkHolder {
    CheckBox checkBox;
    ImageView thumb;
    TextView title;
    TextView url;
    ImageView removeButton;
    ImageView dragHandle;
    ImageView folderArrow;
}
