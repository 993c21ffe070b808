/*
 * Runs when the user agrees to download over mobile data. It repeats the direct-start path of
 * DownloadConfirmClickListener, reading the name, URL and context through its parent. Unlike that
 * path, it does not write the download location preference.
 */
package com.tk.browser.bitbrowser.controller;

import android.content.Context;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.model.DownloadItem;
import com.tk.browser.bitbrowser.service.DownloadService;
import com.tk.browser.bitbrowser.util.ConfirmCallback;
import com.tk.browser.bitbrowser.util.ToastWrapper;

class WifiConfirmCallback implements ConfirmCallback {
    final DownloadConfirmClickListener parent;

    WifiConfirmCallback(DownloadConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm(Context context) {
        String name = this.parent.nameInput.getText().toString();
        // The name is read now, after the warning dialog, so it is the last value left in the
        // field. An empty name ends the attempt after the toast.
        if (name.isEmpty()) {
            ToastWrapper.show(this.parent.parent.context, "Please enter file name!");

        } else {
            DownloadItem item = new DownloadItem();
            item.setUrl(this.parent.url);
            item.setName(name);
            item.setProgress(0);
            // The id is the largest stored id plus one, or 0 when there are no rows. With ids 0 to
            // 2 stored, the new item gets 3.
            int id = RealmDatabase.getRealm().where(DownloadItem.class).findAll() != null && RealmDatabase.getRealm().where(DownloadItem.class).findAll().size() > 0
                    ? RealmDatabase.getRealm().where(DownloadItem.class).max("id").intValue() + 1 : 0;
            item.setId(id);
            item.setStatus(3);

            DownloadService.requestDownload(this.parent.parent.context, id, this.parent.url, item);
            RealmDatabase.getInstance().updateFileDownload(item);

            ToastWrapper.show(this.parent.parent.context, R.string.toast_start_download);

        }
    }
}
