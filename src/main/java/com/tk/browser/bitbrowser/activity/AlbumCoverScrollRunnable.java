/*
 * Scrolls the tab switcher so that the current album's view is at its left edge, then captures the
 * current album at cover size and sets the result as its album cover.
 */
package com.tk.browser.bitbrowser.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.tk.browser.bitbrowser.media.BitmapUtil;

class AlbumCoverScrollRunnable implements Runnable
{
	final BrowserActivity activity;

	AlbumCoverScrollRunnable(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Only the x offset changes, because y is always 0.
		this.activity.switcherScroller.smoothScrollTo(this.activity.currentAlbum.getAlbumView().getLeft(),0);
		this.activity.currentAlbum.setAlbumCover(BitmapUtil.createBitmap((View)this.activity.currentAlbum,
				this.activity.coverWidth,this.activity.coverHeight,false,Bitmap.Config.RGB_565));
	}
}
