/*
 * Handles the OK button of the add-bookmark dialog. It closes the dialog, reads the typed name and
 * acts on the type held in BookmarkDialogs' static state: it saves a bookmark or a speed dial
 * entry through RealmDatabase, or asks the launcher for a home screen shortcut. Add events go to
 * the owner's callback, which may be null.
 */
package com.tk.browser.bitbrowser.view.bookmark;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.util.ToastWrapper;

class BookmarkConfirmListener implements View.OnClickListener {

    final BookmarkDialogs owner;
    final Dialog dialog;

    final EditText editTextBookmarkName;
    final String url;
    final Context context;
    final String title;

    BookmarkConfirmListener(BookmarkDialogs owner, Dialog dialog, EditText editTextBookmarkName,
                            String url, Context context, String title) {
        this.owner = owner;
        this.dialog = dialog;
        this.editTextBookmarkName = editTextBookmarkName;
        this.url = url;
        this.context = context;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before anything is saved, whatever happens in the steps below.
        dialog.dismiss();
        // Edits to the prefilled title are picked up here; an empty field is passed on as an empty
        // name.
        String name = editTextBookmarkName.getText().toString();
        // Type 3 only asks for a launcher shortcut and writes nothing to the database; values
        // outside 1 to 3 do nothing at all.
        if (BookmarkDialogs.bookmarkType == 1) {
            // stored as type 0 (plain bookmark), optionally inside the chosen folder
            if (BookmarkDialogs.currentFolder != null) {
                // currentFolder is static, so a folder picked in an earlier dialog is still used
                // here.
                RealmDatabase.getInstance().addBookmark(url, name, 0, BookmarkDialogs.currentFolder);
            } else {
                RealmDatabase.getInstance().addBookmark(url, name, 0, null);
            }
            // Only the plain bookmark path shows a success toast.
            ToastWrapper.show(context, R.string.toast_add_bookmark_successful);
            if (owner.callback != null) {
                owner.callback.onBookmarkAdded(url);
            }
        } else if (BookmarkDialogs.bookmarkType == 2) {
            // stored as type 1 (speed dial)
            RealmDatabase.getInstance().addBookmark(url, name, 1, null);
            if (owner.callback != null) {
                owner.callback.onSpeedDialAdded(url);
            }
        } else if (BookmarkDialogs.bookmarkType == 3) {
            BookmarkDialogs.createShortcut(context, name, url);
        }
    }
}
