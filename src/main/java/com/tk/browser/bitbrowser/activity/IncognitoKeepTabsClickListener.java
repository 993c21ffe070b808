/*
 * Dialog button handler for leaving incognito while keeping the open tabs. It only shows a long
 * toast and dismisses the dialog. TabManager and the switcher views are left untouched.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.util.ToastWrapper;

class IncognitoKeepTabsClickListener implements View.OnClickListener {
    final BrowserActivity activity;
    final Dialog dialog;

    @Override
    public void onClick(View view) {
        ToastWrapper.showWithDuration(activity.context, R.string.change_incognito_off_keep_tabs, Toast.LENGTH_LONG);
        dialog.dismiss();
    }

    IncognitoKeepTabsClickListener(final BrowserActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
