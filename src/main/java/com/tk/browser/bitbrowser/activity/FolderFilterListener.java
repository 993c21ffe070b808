package com.tk.browser.bitbrowser.activity;

import com.tk.browser.bitbrowser.view.treeview.FolderFilterCallback;
import com.tk.browser.bitbrowser.view.treeview.FolderItem;
import com.tk.browser.bitbrowser.view.treeview.FolderListView;

/**
 * Filter for the folder tree that accepts every item, so all folders are listed.
 */
class FolderFilterListener implements FolderFilterCallback {
	final BookmarkFolderSelectActivity activity;

	FolderFilterListener(BookmarkFolderSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean accept(FolderListView folderListView, Object item) {
		// Any item that is not a FolderItem fails this cast.
		FolderItem folderItem = (FolderItem) item;
		return true;
	}
}
