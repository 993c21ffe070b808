/*
 * Static helpers for a download screen: start, pause, cancel and cancel-all requests go to
 * DownloadService's static request methods, and the cancel calls also clear notifications.
 * getRemoteFileSize runs a FileSizeTask and waits for its result, and formatProgress turns byte
 * counts into megabyte text. The APK helpers hand a file or package name to the system installer
 * or uninstaller through ACTION_VIEW and ACTION_DELETE intents. installApk finds the file as the
 * download directory plus the item's name.
 */
package com.tk.browser.bitbrowser.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.tk.browser.bitbrowser.model.DownloadItem;
import com.tk.browser.bitbrowser.service.DownloadService;

import java.io.File;
import java.text.DecimalFormat;
import java.util.concurrent.ExecutionException;

public class DownloadUtils {

	private static final DecimalFormat sizeFormat = new DecimalFormat("0.00");

	/**
	 * execute() starts the task and get() blocks the calling thread until doInBackground returns.
	 * The result is 0 on interrupt or failure, otherwise the server's Content-Length, which is -1
	 * when the header is absent.
	 */
	public static int getRemoteFileSize(String url) {
		int fileLength = 0;
		FileSizeTask taskThread = new FileSizeTask(url);
		try {
			taskThread.execute();
			fileLength = taskThread.get();
		} catch (InterruptedException e) {
			Logger.logException(e);
		} catch (ExecutionException e) {
			Logger.logException(e);
		}

		return fileLength;
	}

	public static String formatProgress(long currentSize, long totalSize) {

		// Sizes are divided as floats by 1024*1024 and shown with two decimals;
		// formatProgress(1572864, 3145728) gives "1.50M/3.00M".
		String currentSizeInMb = sizeFormat.format(((float) currentSize / (1024 * 1024)));
		String totalSizeInMb = sizeFormat.format(((float) totalSize / (1024 * 1024)));

		return currentSizeInMb + "M/" + totalSizeInMb + "M";
	}

	public static void stopDownloads(Activity activity) {
		DownloadService.requestCancelAll(activity);
		NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// cancelAll removes every notification this app has posted, not only those for downloads.
		notificationManager.cancelAll();
	}

	public static void startDownload(Activity activity, int index, String url, DownloadItem item) {
		DownloadService.requestDownload(activity, index, url, item);
	}

	public static void uninstallApp(Activity activity, DownloadItem item) {
		uninstallPackage(activity, item.getPackageName());
	}

	public static void installApk(Activity activity, File downloadDirectory, DownloadItem item) {
		File file = new File(downloadDirectory, item.getName());
		openApkInstaller(activity, file);
	}

	/**
	 * Only requests a pause for url; cancelDownload requests a full cancel.
	 */
	public static void pauseDownload(Activity activity, String url) {
		DownloadService.requestPause(activity, url);
	}

	public static void cancelDownload(Activity activity, String url, int idx) {
		DownloadService.requestCancel(activity, url);
		NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// Notification ids are offset by 1000, so cancelDownload(activity, url, 3) removes
		// notification 1003.
		notificationManager.cancel(idx + 1000);
	}

	public static void openApkInstaller(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK lets a non-Activity Context, such as a service or application context, start
		// the installer.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	public static void uninstallPackage(Context context, String packageName) {
		Uri packageUri = Uri.parse("package:" + packageName);
		Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
		uninstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(uninstallIntent);
	}

	public static String getPackageNameFromApk(Context context, File file) {
		String packageName = null;
		PackageManager packageManager = context.getPackageManager();
		// getPackageArchiveInfo returns null when the file is missing or cannot be parsed as an
		// APK, and the method then returns null.
		PackageInfo packageInfo = packageManager.getPackageArchiveInfo(file.getPath(), PackageManager.GET_ACTIVITIES);
		if (packageInfo != null) {
			final ApplicationInfo appInfo = packageInfo.applicationInfo;
			packageName = appInfo.packageName;
		}

		return packageName;
	}
}
