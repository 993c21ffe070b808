/*
 * Handles the options dialog for one home shortcut by matching the picked label against the labels
 * array by index: index 0 opens a new tab, 3 edits and 4 deletes.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.HomeGridItem;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.view.BitRelativeLayout;
import com.tk.browser.bitbrowser.util.ToastWrapper;

import java.util.List;

/**
 * Listener for item selection and its options
 * including add to new tab, edit shortcut and delete shortcut
 */
class ShortcutMenuItemClickListener implements AdapterView.OnItemClickListener {
    final BrowserActivity activity;
    final List items;
    final String[] labels;
    final HomeGridItem item;
    final AlertDialog dialog;
    /**
     * options must have at least five entries. A pick other than labels[0] reads labels[3] and
     * then labels[4], and a shorter array throws ArrayIndexOutOfBoundsException.
     */
    ShortcutMenuItemClickListener(BrowserActivity activity, List items,
                                String[] options, HomeGridItem homeShortcut,
                                AlertDialog dialog) {
        this.activity = activity;
        this.items = items;
        labels = options;
        this.item = homeShortcut;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The local item is the picked label, while this.item is the shortcut the dialog was
        // opened for. labels[1] and labels[2] have no branch here.
        final String item = (String) items.get(position);
        if (item.equals(labels[0])) {// Add new tab
            // The same steps as the link menu's new-tab action, but with the shortcut's site URL.
            activity.addAlbum(activity.getString(R.string.album_untitled),
                    this.item.getSiteURL(), false, null);
            ToastWrapper.show(activity, R.string.toast_new_tab_successful);
        } else if (item.equals(labels[3])) {// Edit dialog
            // showEditDialog receives the shortcut, not the picked label.
            activity.showEditDialog(this.item);
        } else if (item.equals(labels[4])) {// Delete shortcut
            // The record is removed by site URL, then its file, and the grid is rebuilt so the
            // tile disappears. currentAlbum must be a BitRelativeLayout or the cast throws.
            RealmDatabase.getInstance().removeShortcut(this.item.getSiteURL());
            // Context.deleteFile removes the file from the app's private files directory. If the
            // file is absent, it returns false instead of throwing.
            activity.deleteFile(this.item.getFileName());
            activity.initHomeGrid((BitRelativeLayout) activity.currentAlbum, true);
            ToastWrapper.show(activity, R.string.toast_delete_successful);
        }
        // This runs for every choice, so the dialog always closes.
        dialog.hide();
        dialog.dismiss();
    }
}
