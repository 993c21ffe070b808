/*
 * An image-loader listener that sets the loaded bitmap as the device wallpaper once loading
 * succeeds. It keeps the Context that WallpaperManager needs.
 */
package com.tk.browser.bitbrowser.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Sets the image that the image loader has loaded as the device background. A failure to set it
 * is logged and nothing else happens.
 */
final class WallpaperLoadingListener extends SimpleImageLoadingListener
{

	/**
	 * The Context handed to WallpaperManager.getInstance when the image arrives.
	 */
	private final Context context;

	WallpaperLoadingListener(Context context)
	{
		super();
		this.context = context;
	}

	/**
	 * Only completion is overridden, so start, failure and cancel keep
	 * SimpleImageLoadingListener's empty handling.
	 */
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
	{
		try
		{
			WallpaperManager.getInstance(context).setBitmap(loadedImage);
		}
		catch (Exception e)
		{
			// Any exception from WallpaperManager is caught here, so it never reaches the image
			// loader.
			Logger.logException(e);
		}
	}
}
