package com.tk.browser.bitbrowser.util;

import android.graphics.Bitmap;
import android.os.Build;

import com.e.a.b.d_2;
import com.e.a.b.f_2;
import com.tk.browser.bitbrowser.R;

public class DisplayConstants
{

	/**
	 * Built once at class load. RGB_565 uses two bytes per pixel and has no alpha.
	 */
	public static final d_2 displayOptions = new f_2().a(R.drawable.tk_no_avatar)
			.b(R.drawable.tk_no_avatar).c(R.drawable.tk_no_avatar).a(true)
			.b(true).c(false).a(Bitmap.Config.RGB_565).a();

	/**
	 * Read at class load and not final, so other code can overwrite it.
	 */
	public static int sdkVersion = Build.VERSION.SDK_INT;
	public static int marshmallowSdk = Build.VERSION_CODES.M;

}
