/*
 * Handles a tap in the folder list: it stores the tapped folder as the shared current folder and
 * closes the list.
 */
package com.tk.browser.bitbrowser.view.bookmark;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.tk.browser.bitbrowser.database.Bookmark;

import java.util.List;

class FolderItemClickListener implements AdapterView.OnItemClickListener {

    final BookmarkDialogs owner;
    final List listBookmark;
    final Dialog dialog;

    FolderItemClickListener(BookmarkDialogs owner, List listBookmark, Dialog dialog) {
        this.owner = owner;
        this.listBookmark = listBookmark;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // position indexes the same list that the adapter shows, so the third row on screen is
        // listBookmark.get(2); BookmarkConfirmListener reads the static field later.
        BookmarkDialogs.currentFolder = (Bookmark) listBookmark.get(position);
        dialog.dismiss();
    }
}
