package com.tk.browser.bitbrowser.fragment;

import android.view.MenuItem;

import com.kennyc.bottomsheet.BottomSheetListener;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.model.DownloadItem;

/**
 * Bottom-sheet listener for one item in DownloadTabFragment: the clear-all id opens the clear-all
 * dialog and the delete id opens a delete dialog for the stored item. Other ids, and the shown and
 * dismissed sheet callbacks, have no effect.
 */
class DownloadTabFragmentDeleteMenuListener implements BottomSheetListener {

    final DownloadTabFragment fragment;
    final DownloadItem item;

    DownloadTabFragmentDeleteMenuListener(DownloadTabFragment downloadTabFragment, DownloadItem downloadItem) {
        this.fragment = downloadTabFragment;
        this.item = downloadItem;
    }

    @Override
    public void onSheetItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.clearAllAction:
                this.fragment.showClearAllDialog();
                return;
            case R.id.downloadDelete:
                this.fragment.showDeleteDialog(this.item);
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
