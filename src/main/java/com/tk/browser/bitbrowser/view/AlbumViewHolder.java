/*
 * Groups the cover, badge and title views of one album item.
 */
package com.tk.browser.bitbrowser.view;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumViewHolder
{
	ImageView cover;
	ImageView badge;
	TextView title;
}
