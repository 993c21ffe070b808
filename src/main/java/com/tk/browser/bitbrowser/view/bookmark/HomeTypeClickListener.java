/*
 * Handles a tap on the home screen type button of the add dialog. It marks the third icon as
 * selected and the other two as normal, shows the home description, hides both folder rows and
 * sets the shared type to 3. With type 3, OK creates a launcher shortcut instead of a database
 * entry.
 */
package com.tk.browser.bitbrowser.view.bookmark;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;

class HomeTypeClickListener implements View.OnClickListener {
    final BookmarkDialogs owner;

    final ImageView imageViewBookmark1;
    final ImageView imageViewBookmark2;
    final ImageView imageViewBookmark3;
    final TextView bookmarkTypeDescription;
    final LinearLayout layoutSelectFolder;
    final LinearLayout layoutBookmarkDescription;
    final LinearLayout layoutFolder;

    /**
     * In this signature layoutFolder comes before layoutBookmarkDescription, unlike in
     * NormalTypeClickListener, and the call site must follow this order.
     */
    HomeTypeClickListener(BookmarkDialogs owner, ImageView imageViewBookmark1, ImageView imageViewBookmark2,
                          ImageView imageViewBookmark3, TextView bookmarkTypeDescription,
                          LinearLayout layoutSelectFolder, LinearLayout layoutFolder, LinearLayout layoutBookmarkDescription) {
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
        imageViewBookmark1.setImageResource(R.drawable.tk_icon_bookmark_normal);
        imageViewBookmark2.setImageResource(R.drawable.tk_icon_speeddial_normal);
        imageViewBookmark3.setImageResource(R.drawable.tk_icon_homescreen_selected);
        bookmarkTypeDescription.setText(R.string.bookmark_dialog_type_home_message);
        // A shortcut has no folder, so both the selector and the path row are hidden.
        layoutSelectFolder.setVisibility(View.GONE);
        layoutFolder.setVisibility(View.GONE);
        layoutBookmarkDescription.setVisibility(View.VISIBLE);
        // This is a static field, so the value outlives this dialog until showAddBookmark resets
        // it.
        BookmarkDialogs.bookmarkType = 3;
    }
}
