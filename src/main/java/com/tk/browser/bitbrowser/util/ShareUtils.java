package com.tk.browser.bitbrowser.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tk.browser.bitbrowser.util.share.ShareTask;
import com.tk.browser.bitbrowser.view.files.MimeTypes;

import java.io.File;
import java.util.ArrayList;

public class ShareUtils {
	
	public static final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE).build();
	
	/**
	 * Sets the image at imageUrl as the device background: the image loader fetches it with
	 * displayOptions (full size) and WallpaperLoadingListener hands it to WallpaperManager.
	 */
	public static void setAsWallpaper(Context context, String imageUrl){
		ImageLoader.getInstance().loadImage(imageUrl, displayOptions, new WallpaperLoadingListener(context));
	}
	
	public static void shareFiles(Activity activity, ArrayList<File> files) {
		final ArrayList<Uri> uris = new ArrayList<Uri>();
		for (File file : files) {
			uris.add(Uri.fromFile(file));
		}

		String mimeType = MimeTypes.getMimeType(files.get(0));
		boolean sameMimeType = true;
		if (files.size() > 1) {
			for (File file : files) {
				if (!mimeType.equals(MimeTypes.getMimeType(file))) {
					sameMimeType = false;
				}
			}
		}

		// Fall back to a wildcard type unless all shared files have the same mime type
		String dataType = "*/*";
		if (sameMimeType && mimeType != null) {
			dataType = mimeType;
		}

		// Failures starting the share task are logged, not thrown.
		try {
			new ShareTask(activity, uris).execute(dataType);
		} catch (Exception e) {
			Logger.logException(e);
		}
	}
}
