/*
 * Scrolls switcherScroller to the left edge of the current album's view, then recaptures that
 * album's cover as an RGB_565 bitmap at the activity's cover size.
 */
package com.tk.browser.bitbrowser.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.tk.browser.bitbrowser.media.BitmapUtil;

class AlbumScrollRunnable implements Runnable
{
	final BrowserActivity activity;

	AlbumScrollRunnable(BrowserActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		// currentAlbum is read when the runnable runs rather than when it is built, so a tab
		// switch made in between changes which album is used.
		activity.switcherScroller.smoothScrollTo(activity.currentAlbum.getAlbumView().getLeft(),0);
		activity.currentAlbum.setAlbumCover(BitmapUtil.createBitmap((View)activity.currentAlbum,activity.coverWidth,activity.coverHeight,false,Bitmap.Config.RGB_565));
	}

}
