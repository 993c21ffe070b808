/*
 * A callback contract that mirrors the three values of a platform permission result.
 */
package com.tk.browser.bitbrowser.util;

/**
 * Receives the result of a permission request made through PermissionActivity.
 */
public interface PermissionResultCallback {
	void onResult(int requestCode, String[] permissions, int[] grantResults);
}
