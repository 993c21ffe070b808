package com.tk.browser.bitbrowser.view.bookmark;

import android.content.Context;
import android.view.View;

class ShowFolderListClickListener implements View.OnClickListener {
    final BookmarkDialogs owner;

    final Context context;

    ShowFolderListClickListener(BookmarkDialogs owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Opens a second dialog over the add dialog; the folder picked there lands in
        // currentFolder.
        owner.showFolderList(context);
    }
}
