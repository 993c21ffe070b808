/*
 * Caches a grid cell's title and icon views, so that recycled cells skip the lookups.
 */
package com.tk.browser.bitbrowser.view.menu;

import android.widget.ImageView;
import android.widget.TextView;

public class GridMenuViewHolder {
  TextView titleView;
  ImageView iconView;
}
