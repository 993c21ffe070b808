/*
 * Dialog button listener that opens a store listing for the package fixed at construction,
 * starting the activity through the context held by the owning UpgradeChecker.
 */
package com.tk.browser.bitbrowser.service.upgrade;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class UpdateClickListener implements DialogInterface.OnClickListener {

    final UpgradeChecker owner;
    final String appPackage;

    UpdateClickListener(UpgradeChecker owner, String appPackage) {
        this.owner = owner;
        this.appPackage = appPackage;
    }

    /**
     * Opens the store page of appPackage; without a store app, the same page on the web.
     */
    @Override
    public void onClick(DialogInterface dialog, int id) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
        // NEW_TASK lets startActivity run from a context that is not an Activity.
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
