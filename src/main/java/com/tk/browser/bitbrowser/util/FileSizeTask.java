/*
 * Background task that opens a connection to the URL given at construction and returns its content
 * length; the parameters passed to execute are not read.
 */
package com.tk.browser.bitbrowser.util;

import android.os.AsyncTask;
import android.util.Log;

import java.net.URL;
import java.net.URLConnection;

class FileSizeTask extends AsyncTask<String, String, Integer> {
	String url;

	public FileSizeTask(String url) {
		this.url = url;
	}

	protected Integer doInBackground(String... params) {
		int contentLength = 0;
		try {
			URL url = new URL(this.url);
			URLConnection urlConnection = url.openConnection();
			urlConnection.connect();
			// -1 is returned when the server sends no length; any exception while connecting
			// leaves the result at 0.
			contentLength = urlConnection.getContentLength();

		} catch (Exception e) {
			Logger.logException(e);
			Log.e(" Size File ", "ERROR: " + e.toString());
		}

		return contentLength;
	}
}
