package com.tk.browser.bitbrowser.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tk.browser.bitbrowser.model.DownloadItem;

import java.util.List;

class DownloadFragmentBroadcastReceiver extends BroadcastReceiver {

    final DownloadFragment fragment;

    DownloadFragmentBroadcastReceiver(DownloadFragment downloadFragment) {
        this.fragment = downloadFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null && action.equals("com.tkbrowser.download:action_download_broad_cast")) {
            // -1 marks a missing extra. The value is matched as an item id, not used as a list
            // index.
            int intExtra = intent.getIntExtra("extra_position", -1);
            DownloadItem downloadItem = (DownloadItem) intent.getSerializableExtra("extra_app_info");
            // Both extras must be present, or the broadcast is dropped.
            if (downloadItem != null && intExtra != -1) {
                // Progress updates apply to the first tab's list only
                DownloadItem findItemById = this.fragment.findItemById((List) this.fragment.tabContents.get(this.fragment.tabTitles.get(0)), intExtra);
                if (findItemById != null) {
                    // The index is found again by id in the first tab's list. Needs tabTitles
                    // non-empty, since get(0) throws on an empty list.
                    this.fragment.expandableAdapter.updateItem(this.fragment.indexOfItemById((List) this.fragment.tabContents.get(this.fragment.tabTitles.get(0)), findItemById.getId()), downloadItem, findItemById, this.fragment.downloadDir);
                }
            }
        }
    }
}
