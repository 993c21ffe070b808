/*
 * Receives UpgradeChecker's result: true when a newer version's dialog is queued, false when no
 * newer version exists or the check failed.
 */
package com.tk.browser.bitbrowser.service.upgrade;

public interface UpgradeStateListener {
	public void onUpdateChecked(boolean updateAvailable);
}
