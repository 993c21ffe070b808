/*
 * Process-wide singleton over the default SharedPreferences. The first getInstance call captures
 * its Context, the preferences, a single shared editor and a SecureStorage; later calls ignore the
 * Context they pass. Getters return defValue if preferences is null. Each put writes through the
 * shared editor and commits at once. Every method synchronizes on the instance, so puts on the
 * shared editor never interleave.
 */
package com.tk.browser.bitbrowser.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsManager {

	private static PrefsManager instance = null;

	private Context context = null;

	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private SecureStorage secureStorage;

	/**
	 * Static synchronized, so two threads cannot both see a null instance and build two copies.
	 */
	public static synchronized PrefsManager getInstance(Context context) {
		if (instance == null) {
			instance = new PrefsManager();
			instance.context = context;
			instance.preferences = PreferenceManager.getDefaultSharedPreferences(instance.context);
			instance.editor = instance.preferences.edit();
			instance.secureStorage  = SecureStorage.create(context, "TkSecure", "<secure-storage-password>", true);
		}

		return instance;
	}

	/**
	 * The Context of the first getInstance call, for callers that hold only this store.
	 */
	public Context getContext() {
		return context;
	}

	public synchronized int getInt(String key, int defValue) {
		if (preferences != null) {
			return preferences.getInt(key, defValue);
		}

		return defValue;
	}

	/**
	 * defValue is unboxed before the call, so passing null throws NullPointerException while
	 * preferences is set.
	 */
	public synchronized Boolean getBoolean(String key, Boolean defValue) {
		if (preferences != null) {
			return preferences.getBoolean(key, defValue);
		}

		return defValue;
	}

	public synchronized Long getLong(String key, long defValue) {
		if (preferences != null) {
			return preferences.getLong(key, defValue);
		}

		return defValue;
	}

	public synchronized String getString(String key, String defValue) {
		if (preferences != null) {
			return preferences.getString(key, defValue);
		}

		return defValue;
	}

	public synchronized void putInt(String key, int value) {
		if (editor != null) {
			editor.putInt(key, value);
			// commit() writes to disk synchronously and its success result is ignored. Each put is
			// its own commit, so three puts cost three writes.
			editor.commit();
		}
	}

	public synchronized void putLong(String key, long value) {
		if (editor != null) {
			editor.putLong(key, value);
			editor.commit();
		}
	}

	public synchronized void putBoolean(String key, Boolean value) {
		if (editor != null) {
			editor.putBoolean(key, value);
			editor.commit();
		}
	}

	public synchronized void putString(String key, String value) {
		if (editor != null) {
			editor.putString(key, value);
			editor.commit();
		}
	}

}
