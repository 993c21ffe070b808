/*
 * Stateless Android helpers for activities and dialogs. They cover colour lookup by SDK level,
 * dialog building and sizing, keyboard and clipboard handling, and device checks for tablet,
 * landscape, Wi-Fi and image files. They also switch the locale. showConfirmDialog and
 * showWriteSettingsPermission hand button clicks to the package's listener classes, and
 * applyLanguage reads the stored language from AppSettings.
 */
package com.tk.browser.bitbrowser.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.ClipboardManager;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.app.LanguageHelper;

import java.io.File;
import java.util.Locale;

public class UiUtils
{
	public static int getColor(Context context, int res)
	{
		int color;
		// The test is above LOLLIPOP_MR1 (API 22), so from API 23 Context.getColor is called
		// directly; older levels go through the support ContextCompat.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			color = context.getColor(res);
		} else {
			color = android.support.v4.content.ContextCompat.getColor(context, res);
		}
		return color;
	}

	/**
	 * values is positional: [0] content, [1] title, [2] positive text, [3] negative text, [4]
	 * neutral text or null for no neutral button, so the array needs all five slots. themeColor
	 * goes through Color.parseColor and must be a form like "#FF5722" or a named colour, or
	 * IllegalArgumentException is thrown.
	 */
	public static com.afollestad.materialdialogs.MaterialDialog createMaterialDialog(Activity context, String themeColor, String[] values)
	{
		com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(context);
		builder.content(values[0]);
		builder.widgetColor(Color.parseColor(themeColor));
		builder.title(values[1]);
		builder.positiveText(values[2]);
		builder.positiveColor(Color.parseColor(themeColor));
		builder.negativeText(values[3]);
		builder.negativeColor(Color.parseColor(themeColor));
		if(values[4] != null) {
			builder.neutralText(values[4]);
			builder.neutralColor(Color.parseColor(themeColor));
		}
		return builder.build();
	}

	public static String getMimeType(String url)
	{
		String[] parts = url.split("\\.");
		String ext = parts[parts.length - 1];
		String mimeType = null;
		 if (ext != null)
		 {
	            MimeTypeMap mime = MimeTypeMap.getSingleton();
	            mimeType = mime.getMimeTypeFromExtension(ext);
		 }
		 return mimeType;
	}

	public static void showWriteSettingsPermission(Activity activity)
	{
		// Settings.System.canWrite exists from API 23 only. Below that level, or when the
		// permission is already granted, no dialog is shown.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			boolean canWrite = Settings.System.canWrite(activity);
			if (canWrite == false)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage(activity.getString(R.string.grant_write_setting));
				builder.setPositiveButton(activity.getString(R.string.ok), new WriteSettingsListener(activity));
				builder.show();
			}
		}
	}

	public static void setDialogFullWidth(Dialog dialog, Context context)
	{
		// Only phones in portrait get full width. Copying the current attributes first keeps every
		// other window setting and changes just width and height.
		if(!isTablet(context) && !isLandscape(context))
		{
			WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			Window window = dialog.getWindow();
			params.copyFrom(window.getAttributes());
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setAttributes(params);
		}
	}

	public static void hideKeyboard(Context context, View view)
	{
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
		// No flags, so a keyboard that showKeyboard opened with SHOW_FORCED is hidden too.
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	@SuppressWarnings("deprecation")
	public static void copyToClipboard(Context context, String value)
	{
		// Before Honeycomb only the text-only android.text.ClipboardManager exists; later levels
		// store a plain-text ClipData labelled "Copied Text".
		if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
		{
			ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(value);
		}
		else
		{
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("Copied Text", value);
			clipboard.setPrimaryClip(clip);
		}
	}

	/**
	 * Each button dismisses the dialog, then runs its callback with this same context; a null
	 * callback only dismisses.
	 */
	public static void showConfirmDialog(Context context, 
			String messageTitle, 
			String messageBody, 
			String negativeButtonTitle, 
			String positiveButtonTitle, 
			ConfirmCallback negativeCallback, 
			ConfirmCallback positiveCallback) 
	{
		new AlertDialog.Builder(context)
		.setTitle(messageTitle)
		.setMessage(messageBody)
		.setNegativeButton(negativeButtonTitle, new NegativeClickListener(negativeCallback, context))
		.setPositiveButton(positiveButtonTitle, new PositiveClickListener(positiveCallback, context))
		.setIcon(android.R.drawable.ic_dialog_alert)
		.show();
	}

	public static boolean isMarshmallowOrAbove()
	{
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	}

	public static boolean isTablet(Context context)
	{
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static boolean isValidImage(File imgFile)
	{
		boolean result = true;
		if (imgFile == null || !imgFile.exists())
		{
			result = false;
		}
		else
		{
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Reads only the header for the size, without allocating pixels; a file that cannot be
			// decoded leaves outWidth and outHeight at -1.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imgFile.getPath(), options);
			if (options.outWidth == -1 || options.outHeight == -1)
			{
				result = false;
			}
		}

		return result;
	}

	public static void showKeyboard(Context context, View view)
	{
		// Focus comes first so the keyboard attaches to this view. toggleSoftInput flips the
		// current state, so calling it while the keyboard is already shown can hide it.
		view.requestFocus();

		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	public static boolean isLandscape(Context ctx)
	{
		WindowManager window = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		int orientation = window.getDefaultDisplay().getOrientation();
		// Uses the display rotation relative to the device's natural orientation: 90 or 270
		// degrees count as landscape, 0 and 180 do not.
		boolean landscape = (Surface.ROTATION_90 == orientation);
		if (Surface.ROTATION_270 == orientation)
		{
			landscape = true;
		}

		return landscape;
	}

	public static boolean isWifiConnected(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// No active network gives null and therefore false; only Wi-Fi as the active network
		// counts.
		return (activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI);
	}
	
	public static void applyLanguage(Context activity) 
	{
        Locale locale;
        AppSettings appSettings = AppSettings.getInstance(activity);
        // A stored -1 (the unset default) or 0 selects English; 1 or higher selects Vietnamese.
        if (appSettings.getLanguage() < 1) 
        {
            LanguageHelper.setLocale(activity, "en");
            locale = new Locale("en");
        }
        else 
        {
            LanguageHelper.setLocale(activity, "vi");
            locale = new Locale("vi");
        }

        // Besides LanguageHelper, the JVM default locale and the resources' configuration are
        // updated, and the new Configuration carries only the locale.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
    }
}
