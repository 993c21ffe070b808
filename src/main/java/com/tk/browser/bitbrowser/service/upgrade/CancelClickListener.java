/*
 * Closes the update dialog by cancelling it when the user picks the negative "later" button, and
 * takes no other action.
 */
package com.tk.browser.bitbrowser.service.upgrade;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    
    final UpgradeChecker owner;
    
    CancelClickListener(UpgradeChecker owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int id) {
         dialog.cancel();
    }
}
