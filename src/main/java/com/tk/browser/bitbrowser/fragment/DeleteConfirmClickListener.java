/*
 * Confirm-button handler for a delete dialog: it asks the fragment to delete the item's file,
 * removes the matching adapter row when that succeeds, and then closes the dialog.
 */
package com.tk.browser.bitbrowser.fragment;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.model.DownloadItem;
import com.tk.browser.bitbrowser.util.ToastWrapper;

class DeleteConfirmClickListener implements View.OnClickListener{
	final DownloadFragment fragment;
	final DownloadItem item;
	final MaterialDialog dialog;

	DeleteConfirmClickListener(DownloadFragment fragment, DownloadItem item, MaterialDialog dialog) {
		this.fragment = fragment;
		this.item = item;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// The row is removed only on a true result; on false the row stays and a toast reports
		// that the file couldn't be deleted.
		if (this.fragment.deleteFile(this.item.getPackageName())) {
			this.fragment.expandableAdapter.removeItem(this.item);
		} else {
			ToastWrapper.show(this.fragment.getActivity(), this.fragment.getActivity().getString(R.string.cannot_delete_this_file));
		}

		// Runs after either branch, so the dialog closes on success and on failure alike.
		this.dialog.dismiss();
	}
}
