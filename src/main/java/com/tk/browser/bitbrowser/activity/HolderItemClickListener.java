/*
 * Handles a choice in HolderActivity's option list for its pending item: open it in
 * BrowserActivity, pass its URL to BrowserDataCleaner, or share its title and URL. Whatever the
 * choice, the dialog is closed and HolderActivity finishes.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tk.browser.bitbrowser.media.BrowserDataCleaner;
import com.tk.browser.bitbrowser.media.ShareHelper;

class HolderItemClickListener implements AdapterView.OnItemClickListener {

    final HolderActivity activity;
    final AlertDialog dialog;

    HolderItemClickListener(HolderActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // Positions outside 0 to 2 match no case, yet still go on to close the dialog and finish
        // the activity.
        switch (position) {
            case 0:
                Intent launcherIntent = new Intent(activity, BrowserActivity.class);
                // The URL travels under the extra key OPEN, so the receiving activity must read it
                // under that exact key.
                launcherIntent.putExtra("OPEN", activity.pendingItem.getSiteURL());
                activity.startActivity(launcherIntent);
                break;
            case 1:
                BrowserDataCleaner.handleUrl(activity, activity.pendingItem.getSiteURL());
                break;
            case 2:
                ShareHelper.shareText(activity, activity.pendingItem.getTitle(), activity.pendingItem.getSiteURL());
                break;
        }
        // The dialog is hidden and dismissed before finish, so it is torn down while its activity
        // still exists.
        dialog.hide();
        dialog.dismiss();
        activity.finish();
    }
}
