package com.tk.browser.bitbrowser.util;

import android.os.Environment;
import android.os.StatFs;
import android.webkit.URLUtil;

import java.io.File;

public class FileUtils {

	public static long getFreeSpace() {
		StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// Both factors are widened to long before multiplying. 4096 bytes × 1,000,000 blocks =
		// 4,096,000,000 would overflow int.
		return (long) statFs.getBlockSize() * (long) statFs.getAvailableBlocks();
	}

	/**
	 * Blank or missing paths return true. Failed child deletions are not reported; a leftover
	 * child makes the final root.delete() fail, so the result is false. A folder that cannot be
	 * listed has its children left, and root.delete() gives the result.
	 */
	public static boolean deleteRecursively(String filePath) {
		boolean result = true;
		if (!StringUtils.isBlank(filePath)) {
			File root = new File(filePath);
			if (root.exists()) {
				if (root.isFile()) {
					result = root.delete();
				} else if (root.isDirectory()) {
					File[] files = root.listFiles();
					if (files != null) {
						for (final File file : files) {
							if (file.isFile()) {
								file.delete();
							} else if (file.isDirectory()) {
								deleteRecursively(file.getAbsolutePath());
							}
						}
					}

					result = root.delete();
				} else {
					result = false;
				}
			}
		}

		return result;
	}

	/**
	 * Looks in BitBrowser/Config when that directory exists, otherwise in the
	 * DIRECTORY_NOTIFICATIONS folder. For example, ".../theme.zip" is looked up as "theme".
	 * Returns null unless that file exists.
	 */
	public static String getConfigFile(String url){
        String configFile;
        String filename = "BitBrowser/Config" ;
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/BitBrowser/Config/");
        if (!folder.isDirectory()) {
            filename = Environment.DIRECTORY_NOTIFICATIONS;
        }

        configFile = URLUtil.guessFileName(url, "" , "");
        configFile = configFile.replace(".zip","");
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + filename+"/" + configFile;

        File file = new File(path);
        if(file!=null && file.isFile()) {
            return file.getAbsolutePath();
        }
        return null;
    }
}
