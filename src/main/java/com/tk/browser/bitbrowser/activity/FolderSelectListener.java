/*
 * When a folder node in the tree is tapped, puts its id and name into the activity's result intent
 * as FOLDER_ID and FOLDER_NAME, sets RESULT_OK and finishes the activity.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.Activity;

import com.tk.browser.bitbrowser.view.treeview.FolderItem;
import com.unnamed.b.atv.model.TreeNode;

class FolderSelectListener implements TreeNode.TreeNodeClickListener {
	final BookmarkFolderSelectActivity activity;

	FolderSelectListener(BookmarkFolderSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(TreeNode node, Object item) {
		// Every value reaching this listener must be a FolderItem, otherwise the cast throws
		// ClassCastException.
		FolderItem folderItem = (FolderItem) item;
		this.activity.resultIntent.putExtra("FOLDER_ID", folderItem.id);
		this.activity.resultIntent.putExtra("FOLDER_NAME", folderItem.name);
		this.activity.setResult(Activity.RESULT_OK, this.activity.resultIntent);
		this.activity.finish();
	}
}
