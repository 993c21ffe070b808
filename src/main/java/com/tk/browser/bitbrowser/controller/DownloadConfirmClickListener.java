/*
 * Handles the positive button of the download dialog. It first dismisses the dialog. If the device
 * is not on Wi-Fi and the file is larger than 1 MiB, it asks for confirmation through
 * WifiConfirmCallback or WifiCancelCallback. Otherwise it starts the download at once. The direct
 * path saves the chosen location, builds a DownloadItem with the next free id, hands it to
 * DownloadService and writes it to Realm. The fields are package-visible because
 * WifiConfirmCallback reads nameInput and url through its parent reference.
 */
package com.tk.browser.bitbrowser.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.model.DownloadItem;
import com.tk.browser.bitbrowser.service.DownloadService;
import com.tk.browser.bitbrowser.util.PrefsManager;
import com.tk.browser.bitbrowser.util.UiUtils;
import com.tk.browser.bitbrowser.util.ToastWrapper;

class DownloadConfirmClickListener implements View.OnClickListener {
    final DownloadStartListener parent;
    final com.afollestad.materialdialogs.MaterialDialog dialog;
    final int fileSize;
    final EditText nameInput;
    final String url;
    final PrefsManager preferences;
    final TextView locationText;

    DownloadConfirmClickListener(DownloadStartListener parent, com.afollestad.materialdialogs.MaterialDialog dialog, int fileSize,
                                 EditText nameInput, String url, PrefsManager preferences, TextView locationText) {
        this.parent = parent;
        this.dialog = dialog;
        this.fileSize = fileSize;
        this.nameInput = nameInput;
        this.url = url;
        this.preferences = preferences;
        this.locationText = locationText;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        // The limit is 1,048,576 bytes, so a 5,000,000-byte file on mobile data gets the warning.
        // An unknown size (-1 or 0) never passes the test, so such files start without it.
        if (!UiUtils.isWifiConnected(parent.context) && this.fileSize > (1024 * 1024)) {
            UiUtils.showConfirmDialog(parent.context, parent.context.getString(R.string.downloads),
                    parent.context.getString(R.string.downloading_warning_wifi),
                    parent.context.getString(R.string.no), parent.context.getString(R.string.yes),
                    new WifiCancelCallback(this), new WifiConfirmCallback(this));
            
        }else{

            String name = this.nameInput.getText().toString();
            // The dialog is already gone at this point, so an empty name ends the attempt after
            // the toast. A name made only of spaces is not empty and passes this check.
            if(name.isEmpty()){
                ToastWrapper.show(this.parent.context, "Please enter file name!");

            }else{

                preferences.putString("KEY_DOWNLOAD_LOCATION", this.locationText.getText().toString().trim());
                DownloadItem item = new DownloadItem();
                item.setUrl(this.url);
                item.setName(name);
                item.setProgress(0);
                // The new id is one more than the largest stored id, or 0 when there are no rows.
                // For example, stored ids 0, 1 and 4 give 5.
                int id = RealmDatabase.getRealm().where(DownloadItem.class).findAll() != null && RealmDatabase.getRealm().where(DownloadItem.class).findAll().size() > 0 
                                        ? RealmDatabase.getRealm().where(DownloadItem.class).max("id").intValue() + 1  : 0;
                item.setId(id);
                item.setStatus(3);


                // The service and the Realm row get the same id, which links the running download
                // to its stored item.
                DownloadService.requestDownload(this.parent.context, id, this.url, item);
                RealmDatabase.getInstance().updateFileDownload(item);

                ToastWrapper.show(this.parent.context, R.string.toast_start_download);

            }
        }




    }
}
