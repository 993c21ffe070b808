package com.tk.browser.bitbrowser.activity;

import android.app.Activity;

import com.tk.browser.bitbrowser.view.treeview.FolderItem;
import com.tk.browser.bitbrowser.view.treeview.FolderListView;
import com.tk.browser.bitbrowser.view.treeview.FolderSelectCallback;

/**
 * Returns the chosen folder to the caller as FOLDER_ID and FOLDER_NAME extras with RESULT_OK, then
 * closes the picker.
 */
class FolderSelectListener implements FolderSelectCallback {
	final BookmarkFolderSelectActivity activity;

	FolderSelectListener(BookmarkFolderSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFolderSelected(FolderListView folderListView, Object item) {
		// Tree items must be FolderItem; any other type throws ClassCastException here.
		FolderItem folderItem = (FolderItem) item;
		this.activity.resultIntent.putExtra("FOLDER_ID", folderItem.id);
		this.activity.resultIntent.putExtra("FOLDER_NAME", folderItem.name);
		// setResult has to come before finish for the caller to receive it.
		this.activity.setResult(Activity.RESULT_OK, this.activity.resultIntent);
		this.activity.finish();
	}
}
