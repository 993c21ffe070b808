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
            int itemId = intent.getIntExtra("extra_position", -1);
            DownloadItem downloadItem = (DownloadItem) intent.getSerializableExtra("extra_app_info");
            // Both extras must be present, or the broadcast is dropped.
            if (downloadItem != null && itemId != -1) {
                // Progress updates apply to the first group's list only
                DownloadItem listedItem = this.fragment.findItemById((List) this.fragment.childItems.get(this.fragment.groupTitles.get(0)), itemId);
                if (listedItem != null) {
                    // The index is found again by id in the first group's list. Needs groupTitles
                    // non-empty, since get(0) throws on an empty list.
                    this.fragment.expandableAdapter.updateItem(this.fragment.indexOfItemById((List) this.fragment.childItems.get(this.fragment.groupTitles.get(0)), listedItem.getId()), downloadItem, listedItem, this.fragment.downloadDir);
                }
            }
        }
    }
}
