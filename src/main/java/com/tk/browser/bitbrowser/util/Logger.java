/*
 * Static logging gate: while enabled is false, each method returns at once except reportException.
 * Single-argument methods log under the tag "TK". logException prints the stack trace to standard
 * error rather than to the Android log.
 */
package com.tk.browser.bitbrowser.util;

import android.util.Log;

public class Logger {
	public static boolean enabled = true;
	public static String tag = "TK";

	public static void logException(Exception ex) {
		if (!enabled) {
			return;
		}

		if (ex != null) {
			if (ex != null && ex.getStackTrace() != null) {
				ex.printStackTrace();
			}
		}
	}

	public static void logDebug(String msg) {
		if (!enabled) {
			return;
		}

		// Null or empty messages are dropped. The two-argument variants pass the message through
		// without this check.
		if (msg != null && msg.length() > 0) {
			Log.d(tag, msg);
		}
	}

	public static void logDebug(String tag, String msg) {
		if (!enabled) {
			return;
		}
		Log.d(tag, msg);
	}

	/**
	 * The Crashlytics report ignores the enabled flag and is sent even when logging is off. Any
	 * exception thrown while reporting is swallowed.
	 */
	public static void reportException(Exception ex) {
		if (ex != null) {
			try {
				logException(ex);
				com.crashlytics.android.Crashlytics.logException(ex);
			} catch (Exception iex) {
				// failures while reporting are ignored
			}
		}
	}

	public static void logError(String msg) {
		if (!enabled) {
			return;
		}

		if (msg != null && msg.length() > 0) {
			Log.e(tag, msg);
		}
	}

	public static void logInfo(String tag, String msg) {
		if (!enabled) {
			return;
		}
		Log.i(tag, msg);
	}
}
