/*
 * Loads two typefaces from the app's assets into shared static fields and sets them on text views,
 * either one view or a whole view tree. loadFonts has to run first, because until then both fields
 * are null and views get the default typeface. fontType 1 and 2 select the secondary typeface, and
 * 0 or any other value selects the primary one.
 */
package com.tk.browser.bitbrowser.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class FontUtils {

	public static Typeface primaryTypeface = null;
	public static Typeface secondaryTypeface = null;
	
	private static String lightFontName = "Roboto-Light.ttf";
	private static String regularFontName = "Roboto-Regular.ttf";
	
	/**
	 * A null or empty name falls back to the bundled Roboto files. createFromAsset throws if the
	 * named asset does not exist. The primary typeface is returned for callers that need it
	 * straight away.
	 */
	public static Typeface loadFonts(Context context, String lightFont, String regularFont) {
		if (lightFont != null && lightFont.length() > 0) {
			primaryTypeface = Typeface.createFromAsset(context.getAssets(), lightFont);
		} else {
			primaryTypeface = Typeface.createFromAsset(context.getAssets(), lightFontName);
		}

		if (regularFont != null && regularFont.length() > 0) {
			secondaryTypeface = Typeface.createFromAsset(context.getAssets(), regularFont);
		} else {
			secondaryTypeface = Typeface.createFromAsset(context.getAssets(), regularFontName);
		}

		return primaryTypeface;
	}

	public static void applyFont(View v, int fontType) {
		Typeface tf = null;
		switch (fontType) {
		case 0:
			tf = primaryTypeface;
			break;

		case 1:
			tf = secondaryTypeface;
			break;

		case 2:
			tf = secondaryTypeface;
			break;

		default:
			tf = primaryTypeface;
			break;
		}

		// EditText and Button both extend TextView, so the cast holds for all three checks. Views
		// that are not text views are left unchanged.
		if (v instanceof TextView || v instanceof EditText || v instanceof Button) {
			((TextView) v).setTypeface(tf);
		}
	}

	public static void applyFontToGroup(ViewGroup rootView, int fontType) {
		Typeface tf = null;
		switch (fontType) {
		case 0:
			tf = primaryTypeface;
			break;

		case 1:
			tf = secondaryTypeface;
			break;

		case 2:
			tf = secondaryTypeface;
			break;

		default:
			tf = primaryTypeface;
			break;
		}
		// Text views get the typeface and nested groups are walked depth first with the same
		// fontType. Other leaf views are skipped.
		for (int i = 0; i < rootView.getChildCount(); i++) {
			View v = rootView.getChildAt(i);
			if (v instanceof TextView || v instanceof EditText || v instanceof Button) {
				((TextView) v).setTypeface(tf);
			} else if (v instanceof ViewGroup) {
				applyFontToGroup((ViewGroup) v, fontType);
			}
		}

	}

}
