/*
 * Handles taps in the add-on menu dialog, acting on the id of the item at the tapped position. Id
 * 0 opens the QR scanner for a result, id 1 toggles speed-up mode and applies it to the current
 * page, and id 2 opens file transfer. Every tap dismisses the dialog afterwards.
 */
package com.tk.browser.bitbrowser.activity;

import android.content.Intent;

import com.tk.browser.bitbrowser.activity.wifitransfer.FileTransferActivity;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.ToastWrapper;
import com.tk.browser.bitbrowser.view.BitWebView;
import com.tk.browser.bitbrowser.view.menu.MenuActionListener;
import com.tk.browser.bitbrowser.view.menu.MenuDialog;
import com.tk.browser.bitbrowser.view.menu.AddOnMenuItem;

import java.util.List;

class MenuItemClickListener implements MenuActionListener {
    final BrowserActivity activity;
    final List items;
    final MenuDialog dialog;

    @Override
    public void onItemClick(AddOnMenuItem item, int position) {
        // The item is looked up in the stored list by position, not taken from the item argument,
        // so the list must match the dialog's order. Unknown ids fall to default and do nothing.
        switch (((AddOnMenuItem) items.get(position)).getId()) {
            default:
                break;
            case 0:
                Intent qrScannerIntent = new Intent(activity, QRScannerActivity.class);
                // The scan result comes back to the activity's onActivityResult with request code
                // 5.
                activity.startActivityForResult(qrScannerIntent, 5);
                break;
            case 1:
                // Flips the stored flag, then reads it back for the toast, so the message shows
                // the new value. For example, off becomes on and shows "Speed up Mode On".
                AppSettings.getInstance(activity.context).setSpeedupBrowser(!AppSettings.getInstance(activity.context).isSpeedupBrowser());
                // Only a BitWebView page applies the new setting now; other page types are left as
                // they are.
                if (activity.currentAlbum instanceof BitWebView) {
                    ((BitWebView) activity.currentAlbum).updateSettings();
                }
                if (AppSettings.getInstance(activity.context).isSpeedupBrowser()) {
                    ToastWrapper.show(activity.context, "Speed up Mode On");
                } else {
                    ToastWrapper.show(activity.context, "Speed up Mode Off");
                }
                break;
            case 2:
                Intent transferIntent = new Intent(activity, FileTransferActivity.class);
                activity.startActivity(transferIntent);
                break;
        }
        dialog.dismiss();
    }

    MenuItemClickListener(final BrowserActivity activity, final List items, final MenuDialog dialog) {
        this.activity = activity;
        this.items = items;
        this.dialog = dialog;
    }
}
