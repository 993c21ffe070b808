/*
 * Called by VersionDownloader once a download has fully completed, with the job name telling which
 * download finished.
 */
package com.tk.browser.bitbrowser.service.upgrade;

public interface UpgradeJobListener {
	public void onDownloaded(String jobName);
}
