package com.tk.browser.bitbrowser.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.tk.browser.bitbrowser.media.BitmapUtil;

class BrowserSnapshotRunnable implements Runnable
{
	final BrowserActivity activity;

	final boolean expandPanel;

	final boolean updateCover;

	BrowserSnapshotRunnable(
			BrowserActivity activity,boolean expandPanel,boolean updateCover)
	{
		this.activity = activity;
		this.expandPanel = expandPanel;
		this.updateCover = updateCover;
	}

	@Override
	public void run()
	{
		// The two flags act independently: one covers the tab strip again, the other recaptures the
		// current album's cover.
		if (expandPanel)
		{
			activity.switcherPanel.expand();
		}

		if (updateCover)
		{
			// The cover needs currentAlbum to be a non-null View. It is captured as RGB_565 at
			// cover size.
			activity.currentAlbum.setAlbumCover(BitmapUtil.createBitmap(
					(View)activity.currentAlbum,activity.coverWidth,
					activity.coverHeight,false,Bitmap.Config.RGB_565));
		}
	}
}
