/*
 * Listener for the menu shown for a link. It keeps the link url, the label list and the dialog.
 * Each pick runs the action whose resource string equals the label, tested in this order: new tab,
 * copy, save, share, wallpaper.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.AdapterView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.media.BrowserDataCleaner;
import com.tk.browser.bitbrowser.model.DownloadItem;
import com.tk.browser.bitbrowser.util.ShareUtils;
import com.tk.browser.bitbrowser.util.ToastWrapper;
import com.tk.browser.bitbrowser.util.UiUtils;

import java.util.List;

/**
 * Handles the link menu by comparing the picked label with string resources. List entries must be
 * exactly those strings, or nothing runs except closing the dialog.
 */
class LinkMenuItemClickListener implements AdapterView.OnItemClickListener {

	final BrowserActivity activity;

	final List list;

	final String url;

	final Dialog dialog;

	LinkMenuItemClickListener(
			BrowserActivity activity,
			List list,
			String url, Dialog dialog) {
		this.activity = activity;
		this.list = list;
		this.url = url;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(
			AdapterView<?> adapterView, View view, int position, long id) {
		// Labels are matched by string equality against getString, so the list must contain the
		// same resource strings in the current locale.
		String item = (String) list.get(position);
		if (item.equals(activity.getString(R.string.main_menu_new_tab))) {
			// Opens the link in a new untitled tab and confirms this with a toast.
			activity.addAlbum(activity.getString(R.string.album_untitled), url, false, null);
			// The toast follows addAlbum straight away and does not wait for the tab to load.
			ToastWrapper.show(activity, R.string.toast_new_tab_successful);
		} else if (item.equals(activity.getString(R.string.main_menu_copy_link))) {
			// Copies the link url itself, not the label.
			UiUtils.copyToClipboard(activity, url);
		} else if (item.equals(activity.getString(R.string.main_menu_save))) {
			DownloadItem downloadItem = new DownloadItem();
			downloadItem.setUrl(url);
			downloadItem.setName(URLUtil.guessFileName(url, url, "image/*"));
			downloadItem.setProgress(0);
			downloadItem.setId(position + 10);
			downloadItem.setStatus(3);
			// Saving starts a download of url through BrowserDataCleaner.
			BrowserDataCleaner.downloadFile(activity.context, this.url, "", "");
		} else if (item.equals(activity.getString(R.string.main_menu_share))) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			// The plain text type lets any app that accepts shared text appear in the chooser.
			intent.setType("text/plain");
			// Clears the chosen share activity from the task when the task is reset.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			intent.putExtra(Intent.EXTRA_TEXT, url);
			// A chooser is always shown, so the user picks the app to share to.
			activity.startActivity(Intent.createChooser(intent, "Share link!"));
		} else if (item.equals(activity.getString(R.string.main_menu_set_background))) {
			ShareUtils.setAsWallpaper(activity, url);
		}
		// The dialog closes after every pick, including labels that match no branch.
		this.dialog.hide();
		this.dialog.dismiss();
	}
}
