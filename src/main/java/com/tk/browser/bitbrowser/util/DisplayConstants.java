/*
 * Shared image-loader options that show the placeholder avatar while loading, for an empty URI and
 * on failure. They cache in memory and on disk and decode to RGB_565. Also holds the running SDK
 * level and Marshmallow's level for comparison.
 */
package com.tk.browser.bitbrowser.util;

import android.graphics.Bitmap;
import android.os.Build;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.tk.browser.bitbrowser.R;

public class DisplayConstants
{

	public static final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.tk_no_avatar)
			.showImageForEmptyUri(R.drawable.tk_no_avatar).showImageOnFail(R.drawable.tk_no_avatar).cacheInMemory(true)
			.cacheOnDisk(true).considerExifParams(false).bitmapConfig(Bitmap.Config.RGB_565).build();

	public static int sdkVersion = Build.VERSION.SDK_INT;
	public static int marshmallowSdk = Build.VERSION_CODES.M;

}
