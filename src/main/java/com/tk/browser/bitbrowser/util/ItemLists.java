/*
 * Process-wide static lists, raw-typed, that any class can fill and read; nothing here
 * synchronizes access or clears them.
 */
package com.tk.browser.bitbrowser.util;

import java.util.ArrayList;
import java.util.List;

public class ItemLists {

	public static ArrayList imagePaths = new ArrayList();
	public static ArrayList videoPaths = new ArrayList();
	public static ArrayList audioPaths = new ArrayList();
	public static ArrayList documentPaths = new ArrayList();

	public static List fileList = new ArrayList();

	public static ArrayList favoriteItems = new ArrayList();

	public static ArrayList historyItems = new ArrayList();

	public static ArrayList recentItems = new ArrayList();

}
