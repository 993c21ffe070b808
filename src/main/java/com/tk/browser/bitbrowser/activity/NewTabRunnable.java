/*
 * When run, opens a new album titled with the untitled string and no URL, passing true and the
 * stored Message to addAlbum.
 */
package com.tk.browser.bitbrowser.activity;

import android.os.Message;

import com.tk.browser.bitbrowser.R;

class NewTabRunnable implements Runnable {
	final BrowserActivity activity;

	final Message message;

	NewTabRunnable(BrowserActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		this.activity.addAlbum(this.activity.getString(R.string.album_untitled), null, true, this.message);
	}
}
