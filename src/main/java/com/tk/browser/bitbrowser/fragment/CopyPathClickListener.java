/*
 * Dialog button handler that hands a download item's stored path string to the clipboard helper,
 * confirms with a toast, and then closes the dialog it was built with.
 */
package com.tk.browser.bitbrowser.fragment;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.model.DownloadItem;
import com.tk.browser.bitbrowser.util.UiUtils;
import com.tk.browser.bitbrowser.util.ToastWrapper;

class CopyPathClickListener implements View.OnClickListener{
	final DownloadFragment fragment;
	final MaterialDialog dialog;
	final DownloadItem item;

	CopyPathClickListener(DownloadFragment fragment, MaterialDialog dialog, DownloadItem item) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		// The value passed is the item's package-name field; in the download tab,
		// loadDownloadedFiles fills that field with the file's absolute path.
		UiUtils.copyToClipboard(this.dialog.getContext(), this.item.getPackageName());
		ToastWrapper.show(this.dialog.getContext(), this.fragment.getString(R.string.copy_successfully));
		this.dialog.dismiss();
	}
}
