/*
 * Long-click handler attached to the folder tree of BookmarkFolderSelectActivity.
 */
package com.tk.browser.bitbrowser.activity;

import com.tk.browser.bitbrowser.view.treeview.FolderItem;
import com.unnamed.b.atv.model.TreeNode;

/**
 * Long-click listener of the folder tree. It takes every long press, so a long press neither
 * picks nor folds a folder.
 */
class FolderLongClickListener implements TreeNode.TreeNodeLongClickListener {
	final BookmarkFolderSelectActivity activity;

	FolderLongClickListener(BookmarkFolderSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(TreeNode node, Object item) {
		// Any item that is not a FolderItem fails this cast.
		FolderItem folderItem = (FolderItem) item;
		// Returning true tells the tree view the event is consumed, so its own long-click handling
		// stops here.
		return true;
	}
}
