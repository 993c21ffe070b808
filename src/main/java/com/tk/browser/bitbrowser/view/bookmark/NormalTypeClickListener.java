/*
 * Handles a tap on the bookmark type button. It selects the first icon, restores the bookmark
 * description and the folder selector, and sets the shared type to 1, so that OK saves a plain
 * bookmark, inside currentFolder when one is set.
 */
package com.tk.browser.bitbrowser.view.bookmark;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;

class NormalTypeClickListener implements View.OnClickListener {
    final BookmarkDialogs owner;

    final ImageView imageViewBookmark1;
    final ImageView imageViewBookmark2;
    final ImageView imageViewBookmark3;
    final TextView bookmarkTypeDescription;
    final LinearLayout layoutSelectFolder;
    final LinearLayout layoutBookmarkDescription;
    final LinearLayout layoutFolder;

    /**
     * This signature puts layoutBookmarkDescription before layoutFolder; the home and speed dial
     * listeners take them the other way round.
     */
    NormalTypeClickListener(BookmarkDialogs owner, ImageView imageViewBookmark1, ImageView imageViewBookmark2,
                            ImageView imageViewBookmark3, TextView bookmarkTypeDescription,
                            LinearLayout layoutSelectFolder, LinearLayout layoutBookmarkDescription, LinearLayout layoutFolder) {
        this.owner = owner;
        this.imageViewBookmark1 = imageViewBookmark1;
        this.imageViewBookmark2 = imageViewBookmark2;
        this.imageViewBookmark3 = imageViewBookmark3;
        this.bookmarkTypeDescription = bookmarkTypeDescription;
        this.layoutSelectFolder = layoutSelectFolder;
        this.layoutBookmarkDescription = layoutBookmarkDescription;
        this.layoutFolder = layoutFolder;
    }

    @Override
    public void onClick(View v) {
        imageViewBookmark1.setImageResource(R.drawable.tk_icon_bookmark_selected);
        imageViewBookmark2.setImageResource(R.drawable.tk_icon_speeddial_normal);
        imageViewBookmark3.setImageResource(R.drawable.tk_icon_homescreen_normal);
        bookmarkTypeDescription.setText(R.string.bookmark_dialog_type_bookmark_normal);
        // The selector comes back and the folder path row is hidden, which undoes
        // FolderSelectClickListener; a folder already picked stays in currentFolder.
        layoutSelectFolder.setVisibility(View.VISIBLE);
        layoutBookmarkDescription.setVisibility(View.GONE);
        layoutFolder.setVisibility(View.GONE);
        // This is the same value that showAddBookmark sets when the dialog opens.
        BookmarkDialogs.bookmarkType = 1;
    }
}
