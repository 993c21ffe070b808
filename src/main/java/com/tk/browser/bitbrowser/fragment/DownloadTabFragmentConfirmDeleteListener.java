/*
 * Click handler for a delete confirmation in DownloadTabFragment: it asks the fragment to delete
 * the file named by the item's package name. It removes the item from the adapter only when that
 * call returns true, and otherwise shows a toast.
 */
package com.tk.browser.bitbrowser.fragment;

import android.app.Dialog;
import android.view.View;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.model.DownloadItem;
import com.tk.browser.bitbrowser.util.ToastWrapper;

class DownloadTabFragmentConfirmDeleteListener implements View.OnClickListener {

    final DownloadTabFragment fragment;
    final DownloadItem item;
    final Dialog dialog;

    DownloadTabFragmentConfirmDeleteListener(DownloadTabFragment downloadTabFragment, DownloadItem downloadItem, Dialog dialog) {
        this.fragment = downloadTabFragment;
        this.item = downloadItem;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        boolean deleteFile = this.fragment.deleteFile(this.item.getPackageName());
        if (deleteFile) {
            this.fragment.expandableAdapter.removeItem(this.item);
        } else {
            ToastWrapper.show(this.fragment.getActivity(), this.fragment.getActivity().getString(R.string.cannot_delete_this_file));
        }
        // Dismissed on both paths, so a failed delete still closes the dialog after the toast
        // appears.
        this.dialog.dismiss();
    }
}
