/*
 * Bottom-sheet listener with the item menu's routing minus sharing: the clear-all, delete-file and
 * properties ids open the matching DownloadFragment dialogs, the last two for the stored item. Any
 * other id, including a share id, falls to the default branch and does nothing.
 */
package com.tk.browser.bitbrowser.fragment;

import android.view.MenuItem;

import com.kennyc.bottomsheet.BottomSheetListener;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.model.DownloadItem;

class DownloadFragmentMenuWithoutShareListener implements BottomSheetListener {

    final DownloadFragment fragment;
    final DownloadItem item;

    DownloadFragmentMenuWithoutShareListener(DownloadFragment downloadFragment, DownloadItem downloadItem) {
        this.fragment = downloadFragment;
        this.item = downloadItem;
    }

    @Override
    public void onSheetItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.clearAllAction:
                this.fragment.showClearAllDialog();
                return;
            case R.id.downloadDelete:
                this.fragment.showDeleteFileDialog(this.item);
                return;
            case R.id.propertiesAction:
                this.fragment.showPropertiesDialog(this.item);
                return;
            default:
                return;
        }
    }

    /**
     * No work is needed when the sheet appears or closes.
     */
    @Override
    public void onSheetShown() {
    }

    @Override
    public void onSheetDismissed(int i) {
    }
}
