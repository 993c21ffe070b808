/*
 * Local broadcast receiver that applies download progress updates to the download tab's
 * Downloading list. Each matching broadcast carries an id and an updated item. The receiver finds
 * the row with that id in the fragment's group 0 list and hands the row index, both items and the
 * download folder to the adapter.
 */
package com.tk.browser.bitbrowser.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tk.browser.bitbrowser.model.DownloadItem;

import java.util.List;

class DownloadReceiver extends BroadcastReceiver {
	final DownloadTabFragment fragment;

	DownloadReceiver(DownloadTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action != null && action.equals("com.tkbrowser.download:action_download_broad_cast")) {
			// -1 is the fallback when the extra is absent, and the update is then skipped.
			int itemPos = intent.getIntExtra("extra_position", -1);
			DownloadItem updatedItem = (DownloadItem) intent.getSerializableExtra("extra_app_info");
			if (updatedItem != null && itemPos != -1) {
				// The position is the download's id; the row with that id in group 0, the
				// Downloading list, is updated.
				List items = (List) this.fragment.childItems.get(this.fragment.groupTitles.get(0));
				for (int i = 0; i < items.size(); i++) {
					DownloadItem item = (DownloadItem) items.get(i);
					if (item.getId() == itemPos) {
						this.fragment.expandableAdapter.updateItem(i, updatedItem, item, this.fragment.downloadDir);
						// Stops at the first row with the id, so if two rows shared an id only the
						// earlier one would change.
						break;
					}
				}
			}
		}
	}
}
