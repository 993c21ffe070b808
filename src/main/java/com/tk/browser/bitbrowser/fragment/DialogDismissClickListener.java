package com.tk.browser.bitbrowser.fragment;

import android.view.View;

import com.afollestad.materialdialogs.h;

class DialogDismissClickListener implements View.OnClickListener{
	final DownloadFragment fragment;
	final h dialog;

	DialogDismissClickListener(DownloadFragment fragment, h dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	/**
	 * Closes the dialog and takes no other action.
	 */
	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
	}
}
