/*
 * Fetches the version JSON from the task's URL on its own thread, writes it to the app-private
 * version file and then notifies the UpgradeChecker. If the file cannot be opened, the stack trace
 * is printed and no callback follows.
 */
package com.tk.browser.bitbrowser.service.upgrade;

import android.content.Context;

import java.io.FileNotFoundException;

class DownloadRunnable implements Runnable
{
	final UpgradeCheckTask task;

	DownloadRunnable(UpgradeCheckTask task) {
		this.task = task;
	}

	@Override
	public void run()
	{
		try
		{
			VersionDownloader verDownloader = new VersionDownloader();
 
			verDownloader.setListener(task.owner);
			// MODE_PRIVATE overwrites the previous file. UpgradeChecker.jobName tags the callback.
			verDownloader.download(UpgradeChecker.jobName, task.url, task.owner.context.openFileOutput(VersionDownloader.versionFileName, Context.MODE_PRIVATE));
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
	}
}
