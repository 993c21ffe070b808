/*
 * Captures the given BitRelativeLayout as a bitmap at the activity's cover width and height and
 * sets it as that layout's album cover, then reports progress 100 to the activity.
 */
package com.tk.browser.bitbrowser.activity;

import android.graphics.Bitmap;

import com.tk.browser.bitbrowser.media.BitmapUtil;
import com.tk.browser.bitbrowser.view.BitRelativeLayout;

class AlbumCoverRunnable implements Runnable {
	final BrowserActivity activity;

	final BitRelativeLayout bitRelativeLayout;

	AlbumCoverRunnable(BrowserActivity activity, BitRelativeLayout layout) {
		this.activity = activity;
		bitRelativeLayout = layout;
	}

	@Override
	public void run()
	{
		// RGB_565 uses two bytes per pixel and has no alpha channel, which halves the memory of an
		// ARGB_8888 bitmap.
		bitRelativeLayout.setAlbumCover(BitmapUtil.createBitmap(bitRelativeLayout, activity.coverWidth, activity.coverHeight, false, Bitmap.Config.RGB_565));
		activity.onProgressChanged(100);
	}
}
