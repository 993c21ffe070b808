/*
 * Saves a renamed home shortcut when the keyboard's Done action fires in the title dialog. Input
 * that is blank after trimming shows a toast and keeps the dialog open. Otherwise the item gets
 * the new title and is stored, the home grid is rebuilt and the keyboard hides.
 * DismissDialogRunnable then closes the dialog after the activity's long animation time.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.HomeGridItem;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.util.ToastWrapper;
import com.tk.browser.bitbrowser.util.UiUtils;
import com.tk.browser.bitbrowser.view.BitRelativeLayout;

/**
 * Listener for edit shortcut title action
 */
class TitleEditorActionListener implements TextView.OnEditorActionListener {
    final BrowserActivity activity;
    final EditText editText;
    final HomeGridItem item;
    final AlertDialog dialog;
    TitleEditorActionListener(BrowserActivity activity, EditText editText,
                              HomeGridItem item, AlertDialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other actions and a successful save return false, so default editor handling still runs;
        // only empty input marks the event handled.
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String value = editText.getText().toString().trim();
            if (value.isEmpty()) {
                ToastWrapper.show(activity, R.string.toast_input_empty);
                handled = true;
            } else {// If input okay then save the new data
                item.setTitle(value);
                RealmDatabase.getInstance().saveShortcut(item);
                // The grid is rebuilt from the store, as Delete does, so the tile shows the name.
                activity.initHomeGrid((BitRelativeLayout) activity.currentAlbum, true);
                UiUtils.hideKeyboard(activity.context, editText);
                // The close waits longAnimTime milliseconds; the runnable reaches the dialog
                // through this listener's field.
                new Handler().postDelayed(new DismissDialogRunnable(TitleEditorActionListener.this),
                        activity.longAnimTime);
            }
        }
        return handled;
    }
}
