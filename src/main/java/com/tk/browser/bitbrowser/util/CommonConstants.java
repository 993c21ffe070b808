/*
 * Shared statics: a day-month-year date format and an empty string.
 */
package com.tk.browser.bitbrowser.util;

import java.text.SimpleDateFormat;

public class CommonConstants
{
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
	public static String emptyString = "";
}
