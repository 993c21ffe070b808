/*
 * Bottom-sheet listener for one item in DownloadTabFragment that maps three menu ids to fragment
 * calls. Share sends the stored item to shareItem, delete opens the delete dialog for it, and
 * clear-all opens the clear-all dialog. There is no properties entry here, so any other id and
 * both sheet callbacks do nothing.
 */
package com.tk.browser.bitbrowser.fragment;

import android.view.MenuItem;

import com.kennyc.bottomsheet.BottomSheetListener;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.model.DownloadItem;

class DownloadTabFragmentItemMenuListener implements BottomSheetListener {

    final DownloadTabFragment fragment;
    final DownloadItem item;

    DownloadTabFragmentItemMenuListener(DownloadTabFragment downloadTabFragment, DownloadItem downloadItem) {
        this.fragment = downloadTabFragment;
        this.item = downloadItem;
    }

    @Override
    public void onSheetItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.shareAction:
                this.fragment.shareItem(this.item);
                return;
            case R.id.downloadDelete:
                this.fragment.showDeleteDialog(this.item);
                return;
            case R.id.clearAllAction:
                this.fragment.showClearAllDialog();
                return;
            default:
                return;
        }
    }

    @Override
    public void onSheetShown() {
    }

    @Override
    public void onSheetDismissed(int i) {
    }
}
