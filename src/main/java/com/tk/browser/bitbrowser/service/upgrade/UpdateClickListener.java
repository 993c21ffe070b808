package com.tk.browser.bitbrowser.service.upgrade;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page of appPackage, in the store app or, without one, in the web store.
 */
class UpdateClickListener implements DialogInterface.OnClickListener {

    final UpgradeChecker owner;
    final String appPackage;

    UpdateClickListener(UpgradeChecker owner, String appPackage) {
        this.owner = owner;
        this.appPackage = appPackage;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // The checker's context may be the application's, which starts activities in a new task.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            owner.context.startActivity(intent);
        } catch (Exception e) {
            owner.context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appPackage))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
