/*
 * Click handler for the transfer row that starts FileTransferActivity from the fragment's cached
 * activity.
 */
package com.tk.browser.bitbrowser.fragment;

import android.content.Intent;
import android.view.View;

import com.tk.browser.bitbrowser.activity.wifitransfer.FileTransferActivity;

class TransferClickListener implements View.OnClickListener {
	final FileCategoryFragment fragment;

	TransferClickListener(FileCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// fragment.activity is assigned in onCreateView before this listener is attached to the
		// row.
		Intent intent = new Intent(this.fragment.activity, FileTransferActivity.class);
		this.fragment.activity.startActivity(intent);
	}
}
