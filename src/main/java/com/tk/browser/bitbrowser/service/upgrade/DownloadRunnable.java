package com.tk.browser.bitbrowser.service.upgrade;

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
			// Mode 0 is private and overwrites the previous file. task.jobName is the URL, while
			// UpgradeChecker.jobName tags the callback.
			verDownloader.download(UpgradeChecker.jobName, task.jobName, task.owner.context.openFileOutput(VersionDownloader.versionFileName, 0));
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
	}
}
