package com.tk.browser.bitbrowser.service.upgrade;

import android.util.Log;

import com.tk.browser.bitbrowser.util.IoUtils;
import com.tk.browser.bitbrowser.util.Logger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

public class VersionDownloader {

	private static String logTag = "BITBROWSER";
	public static String appListFileName = "SSA_appLists.xml";
	public static String versionFileName = "BitVersion.json";
	UpgradeJobListener listener;

	public void setListener(UpgradeJobListener listener) {
		this.listener = listener;
	}

	/**
	 * Copies the response into fos as UTF-8 and closes both streams. It returns true and notifies
	 * the listener, on the calling thread, only after the full copy. An IOException is logged,
	 * closes fos and gives false.
	 */
	public boolean download(String jobName, String http, FileOutputStream fos) {
		boolean success = false;
		try {
			Logger.logDebug("ServiceDownloader", "Download Start");
			URL url = new URL(http);

			long currtime = System.currentTimeMillis();

			URLConnection connection = url.openConnection();
			connection.addRequestProperty("Content-Type", "text/xml; charset=utf-8");

			// The response is decoded with the platform default charset.
			InputStreamReader reader = new InputStreamReader(connection.getInputStream());
			OutputStreamWriter writer = new OutputStreamWriter(fos, "utf-8");

			try {
				int len;
				final char[] buff = new char[1024];
				// read returns -1 at end of stream, which ends the loop.
				while ((len = reader.read(buff)) > 0) {
					writer.write(buff, 0, len);
				}
				writer.flush();

			} finally {
				reader.close();
				writer.close();
			}

			long nowtime = System.currentTimeMillis();
			Logger.logDebug(logTag, "download ready in " + ((nowtime - currtime)) + " milisec");
			success = true;

			if (listener != null)
				listener.onDownloaded(jobName);

		} catch (IOException e) {
			Log.d(logTag, "Error: " + e);
			IoUtils.closeQuietly(fos);
		}
		return success;
	}
}
