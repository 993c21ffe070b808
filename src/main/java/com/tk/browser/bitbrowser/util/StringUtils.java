/*
 * Null, empty and whitespace-only strings all count as blank.
 */
package com.tk.browser.bitbrowser.util;

public class StringUtils
{
	public static boolean isBlank(String input)
	{
		if(input == null)
		{
			return true;
		}

		return input.trim().length() == 0;
	}
}
