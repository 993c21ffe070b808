/*
 * Shows the prepared update dialog when run. UpgradeChecker posts it to its handler so the dialog
 * appears on that thread after a delay.
 */
package com.tk.browser.bitbrowser.service.upgrade;

import android.app.AlertDialog;

class ShowDialogRunnable implements Runnable {

	final UpgradeChecker owner;
	final AlertDialog.Builder builder;

	ShowDialogRunnable(UpgradeChecker owner, AlertDialog.Builder builder) {
		this.owner = owner;
		this.builder = builder;
	}

	@Override
	public void run() {
		builder.show();
	}
}
