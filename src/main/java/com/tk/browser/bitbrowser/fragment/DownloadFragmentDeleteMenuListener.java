package com.tk.browser.bitbrowser.fragment;

import android.view.MenuItem;

import com.kennyc.bottomsheet.BottomSheetListener;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.model.DownloadItem;

/**
 * Bottom-sheet listener bound to one download item that passes menu picks to the DownloadFragment:
 * the clear-all entry opens the cancel-all dialog and the delete entry opens a cancel dialog for
 * the stored item. Any other id, and the sheet shown and dismissed callbacks, do nothing.
 */
class DownloadFragmentDeleteMenuListener implements BottomSheetListener {

    final DownloadFragment fragment;
    final DownloadItem item;

    DownloadFragmentDeleteMenuListener(DownloadFragment downloadFragment, DownloadItem downloadItem) {
        this.fragment = downloadFragment;
        this.item = downloadItem;
    }

    @Override
    public void onSheetItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.clearAllAction:
                this.fragment.showCancelAllDialog();
                return;
            case R.id.downloadDelete:
                this.fragment.showCancelItemDialog(this.item);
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
