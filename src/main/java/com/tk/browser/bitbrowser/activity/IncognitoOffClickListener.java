/*
 * Dialog button handler that leaves incognito by discarding every tab. TabManager's list and the
 * switcher views are cleared, one new tab is added, then a long toast confirms and the dialog
 * closes.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.controller.TabManager;
import com.tk.browser.bitbrowser.util.ToastWrapper;

class IncognitoOffClickListener implements View.OnClickListener {
    final Dialog dialog;
    final BrowserActivity activity;

    @Override
    public void onClick(View view) {
        TabManager.clearTabs();
        activity.switcherContainer.removeAllViewsInLayout();
        // A new tab is added right after clearing, so the browser is not left with no tab to show.
        activity.addAlbumById(258);
        ToastWrapper.showWithDuration(activity.context, R.string.change_incognito_off, Toast.LENGTH_LONG);
        dialog.dismiss();
    }

    IncognitoOffClickListener(final BrowserActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
