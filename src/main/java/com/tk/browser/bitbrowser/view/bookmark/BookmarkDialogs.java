/*
 * Builds the add-bookmark dialog and the folder-picker dialog that opens on top of it. The chosen
 * type and folder live in static fields shared with the listener classes: the type listeners write
 * bookmarkType, the folder list writes currentFolder, and BookmarkConfirmListener reads both when
 * OK is pressed. Because these fields are static, every instance and every dialog sees the same
 * values, so showAddBookmark resets bookmarkType to 1 each time it opens. Add events go to the
 * optional BookmarkCallback given through setCallback.
 */
package com.tk.browser.bitbrowser.view.bookmark;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.activity.BrowserActivity;
import com.tk.browser.bitbrowser.adapter.BookmarkAdapter;
import com.tk.browser.bitbrowser.database.Bookmark;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.util.FontUtils;
import com.tk.browser.bitbrowser.util.Logger;

import java.util.List;

public class BookmarkDialogs {

    /**
     * Folder picked in showFolderList; null means the bookmark is saved outside any folder.
     * Nothing in this class clears it once it is set.
     */
    static Bookmark currentFolder = null;
    // selected type in the add dialog: 1 = bookmark, 2 = speed dial, 3 = home screen shortcut
    static int bookmarkType = 1;
    static int defaultType = 1;
    /**
     * Optional receiver of add events; each listener checks it for null before calling it.
     */
    BookmarkCallback callback;

    /**
     * Broadcasts the launcher's INSTALL_SHORTCUT action for an icon that reopens BrowserActivity
     * with the URL in the SHORT_URL extra. It returns as soon as the broadcast is sent and gets no
     * result back.
     */
    static void createShortcut(Context context, String name, String url) {
        // The inner intent is what the shortcut launches; the outer one describes the shortcut,
        // with its name and icon, to the launcher.
        Intent shortcutIntent = new Intent(context, BrowserActivity.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        shortcutIntent.putExtra("SHORT_URL", url);

        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(context,
                        R.drawable.ic_launcher));
        intent.putExtra("duplicate", false);

        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        context.sendBroadcast(intent);

    }

    /**
     * Shows the folders from the database in a list. Tapping one stores it in currentFolder and
     * closes the list, and Cancel closes it with the selection left as it was. Any exception while
     * building the dialog is logged, and no dialog appears.
     */
    public void showFolderList(final Context context) {
        try {
            // The same list goes to the adapter and to the click listener, so a tapped position
            // maps straight to its Bookmark entry.
            final List listBookmark = RealmDatabase.getInstance().getFolderBookmarks();
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_bookmark_list_folder);
            ListView listView = (ListView) dialog.findViewById(R.id.listViewBookmarkFolder);
            listView.setAdapter(new BookmarkAdapter(context,
                    listBookmark));
            listView.setOnItemClickListener(new FolderItemClickListener(this, listBookmark, dialog));
            Button buttonCancel = (Button) dialog.findViewById(R.id.buttonCancel);
            buttonCancel.setOnClickListener(new DismissDialogListener(this, dialog));
            // The font is applied after setContentView, so that the root view it is given exists.
            FontUtils.applyFont((RelativeLayout) dialog.findViewById(R.id.rootViewDialog), Typeface.NORMAL);
            dialog.show();
        } catch (Exception ex) {
            Logger.logException(ex);
        }


    }

    /**
     * Opens the add dialog for a page, with the name field prefilled from its title. It looks up
     * any saved bookmark for the URL, wires one listener to each type button, resets the type to 1
     * and shows the folder selector. OK hands the name and URL to BookmarkConfirmListener.
     * Exceptions are logged, and no dialog is shown.
     */
    public void showAddBookmark(final Context context, final String title, final String url) {
        try {
            // Used only below to show the stored type of a page that is already saved; it is null
            // when the URL is new.
            Bookmark oldBookmark = RealmDatabase.getInstance().getBookmarkBySiteUri(url);
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_bookmark_add);
            final LinearLayout layoutSelectFolder = (LinearLayout) dialog.findViewById(R.id.layoutSelectFolder);
            final LinearLayout layoutBookmarkDescription = (LinearLayout) dialog.findViewById(R.id.layoutBookmarkDescription);
            final LinearLayout layoutFolder = (LinearLayout) dialog.findViewById(R.id.layoutFolder);
            RelativeLayout layoutFolderPath = (RelativeLayout) dialog.findViewById(R.id.layoutFolderPath);
            Button buttonShowFolder = (Button) dialog.findViewById(R.id.buttonShowFolder);
            // Starting layout: the folder selector is visible, and the type description and folder
            // path are hidden.
            layoutSelectFolder.setVisibility(View.VISIBLE);
            layoutBookmarkDescription.setVisibility(View.GONE);
            layoutFolder.setVisibility(View.GONE);
            final ImageView imageViewBookmark1 = (ImageView) dialog.findViewById(R.id.imageViewBookmark1);
            final ImageView imageViewBookmark2 = (ImageView) dialog.findViewById(R.id.imageViewBookmark2);
            final ImageView imageViewBookmark3 = (ImageView) dialog.findViewById(R.id.imageViewBookmark3);
            final TextView bookmarkTypeDescription = (TextView) dialog.findViewById(R.id.bookmarkTypeDescription);
            final EditText editTextBookmarkName = (EditText) dialog.findViewById(R.id.editTextBookmarkName);
            editTextBookmarkName.setText(title);
            LinearLayout layoutBookmarkType1 = (LinearLayout) dialog.findViewById(R.id.bookmarkType1);
            // The three type listeners share these views, but their constructors take the last two
            // layouts in different orders, so the arguments must follow each constructor's own
            // signature.
            layoutBookmarkType1.setOnClickListener(new NormalTypeClickListener(this, imageViewBookmark1, imageViewBookmark2,
                    imageViewBookmark3, bookmarkTypeDescription, layoutSelectFolder, layoutBookmarkDescription, layoutFolder));
            LinearLayout layoutBookmarkType2 = (LinearLayout) dialog.findViewById(R.id.bookmarkType2);
            layoutBookmarkType2.setOnClickListener(new SpeedDialTypeClickListener(this, imageViewBookmark1, imageViewBookmark2,
                    imageViewBookmark3, bookmarkTypeDescription, layoutSelectFolder,
                    layoutFolder, layoutBookmarkDescription));

            LinearLayout layoutBookmarkType3 = (LinearLayout) dialog.findViewById(R.id.bookmarkType3);
            layoutBookmarkType3.setOnClickListener(new HomeTypeClickListener(this, imageViewBookmark1, imageViewBookmark2,
                    imageViewBookmark3, bookmarkTypeDescription, layoutSelectFolder,
                    layoutFolder, layoutBookmarkDescription));
            // This look matches type 1, so the dialog always opens on the plain bookmark type, in
            // step with the reset below.
            imageViewBookmark1.setImageResource(R.drawable.tk_icon_bookmark_selected);
            imageViewBookmark2.setImageResource(R.drawable.tk_icon_speeddial_normal);
            imageViewBookmark3.setImageResource(R.drawable.tk_icon_homescreen_normal);
            bookmarkTypeDescription.setText(R.string.bookmark_dialog_type_bookmark_normal);
            layoutSelectFolder.setVisibility(View.VISIBLE);
            layoutBookmarkDescription.setVisibility(View.GONE);
            layoutFolder.setVisibility(View.GONE);
            // The reset is needed because bookmarkType is static and may still hold 2 or 3 from
            // the last dialog.
            bookmarkType = 1;

            // Show Folder swaps the selector for the folder path row, and tapping that row opens
            // the folder list on top of this dialog.
            buttonShowFolder.setOnClickListener(new FolderSelectClickListener(this, layoutFolder, layoutSelectFolder));
            layoutFolderPath.setOnClickListener(new ShowFolderListClickListener(this, context));
            Button buttonCancel = (Button) dialog.findViewById(R.id.buttonCancel);
            Button buttonOk = (Button) dialog.findViewById(R.id.buttonOk);
            buttonCancel.setOnClickListener(new CancelDialogListener(this, dialog));
            buttonOk.setOnClickListener(new BookmarkConfirmListener(this, dialog, editTextBookmarkName, url, context, title));
            // The dismiss listener does nothing, so closing the dialog by Cancel, by back or by a
            // touch outside saves nothing.
            dialog.setOnDismissListener(new DismissCallbackListener(this));

            // For a URL that is already saved, the icon and description of its stored type are
            // shown.
            if (oldBookmark != null) {
                // stored types: 2 = home screen, 1 = speed dial
                if (oldBookmark.getType() == 2) {
                    imageViewBookmark3.setImageResource(R.drawable.tk_icon_homescreen_selected);
                    bookmarkTypeDescription.setText(R.string.bookmark_dialog_type_home_message);
                } else if (oldBookmark.getType() == 1) {
                    imageViewBookmark2.setImageResource(R.drawable.tk_icon_speeddial_selected);
                    bookmarkTypeDescription.setText(R.string.bookmark_dialog_type_speed_message);
                } else {
                    imageViewBookmark1.setImageResource(R.drawable.tk_icon_bookmark_selected);
                    bookmarkTypeDescription.setText(R.string.bookmark_dialog_type_bookmark_normal);
                }
            }
            FontUtils.applyFont((RelativeLayout) dialog.findViewById(R.id.rootViewDialog), Typeface.NORMAL);
            dialog.show();
        } catch (Exception ex) {
            Logger.logException(ex);
        }

    }


    /**
     * Listeners read this field at click time, so calling this while a dialog is open also changes
     * where that dialog reports.
     */
    public void setCallback(BookmarkCallback callback) {
        this.callback = callback;
    }

}
