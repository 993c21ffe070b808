/*
 * Dialog button handler whose only action is to dismiss the dialog it was given, leaving the
 * fragment and its list untouched.
 */
package com.tk.browser.bitbrowser.fragment;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class DialogCancelClickListener implements View.OnClickListener{
	final DownloadFragment fragment;
	final MaterialDialog dialog;

	DialogCancelClickListener(DownloadFragment fragment, MaterialDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
	}
}
