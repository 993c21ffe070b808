/*
 * Handles Show Folder in the add dialog by replacing the folder selector row with the folder path
 * row.
 */
package com.tk.browser.bitbrowser.view.bookmark;

import android.view.View;
import android.widget.LinearLayout;

class FolderSelectClickListener implements View.OnClickListener {

    final BookmarkDialogs owner;
    final LinearLayout layoutFolder;
    final LinearLayout layoutSelectFolder;

    FolderSelectClickListener(BookmarkDialogs owner, LinearLayout layoutFolder, LinearLayout layoutSelectFolder) {
        this.owner = owner;
        this.layoutFolder = layoutFolder;
        this.layoutSelectFolder = layoutSelectFolder;

    }

    @Override
    public void onClick(View v) {
        // Nothing here switches back; tapping the bookmark type button brings the selector back
        // and hides the path row.
        layoutFolder.setVisibility(View.VISIBLE);
        layoutSelectFolder.setVisibility(View.GONE);
    }
}
