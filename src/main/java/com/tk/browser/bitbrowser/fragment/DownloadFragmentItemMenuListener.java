/*
 * Bottom-sheet listener for one download item that maps four menu ids to DownloadFragment calls:
 * share, the delete-file dialog, the properties dialog and the clear-all dialog. Each call except
 * clear-all gets the stored item. Unknown ids and the shown and dismissed callbacks are ignored.
 */
package com.tk.browser.bitbrowser.fragment;

import android.view.MenuItem;

import com.kennyc.bottomsheet.BottomSheetListener;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.model.DownloadItem;

class DownloadFragmentItemMenuListener implements BottomSheetListener {

    final DownloadFragment fragment;
    final DownloadItem item;

    DownloadFragmentItemMenuListener(DownloadFragment downloadFragment, DownloadItem downloadItem) {
        this.fragment = downloadFragment;
        this.item = downloadItem;
    }

    @Override
    public void onSheetItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.shareAction:
                this.fragment.shareImage(this.item);
                return;
            case R.id.downloadDelete:
                this.fragment.showDeleteFileDialog(this.item);
                return;
            case R.id.propertiesAction:
                this.fragment.showPropertiesDialog(this.item);
                return;
            // The same clear-all id opens showClearAllDialog here but showCancelAllDialog in the
            // delete-menu listener.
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
