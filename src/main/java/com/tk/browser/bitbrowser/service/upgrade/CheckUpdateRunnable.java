/*
 * Forwards run to the owning UpgradeChecker's checkUpdate, so that check can be scheduled as a
 * task.
 */
package com.tk.browser.bitbrowser.service.upgrade;

class CheckUpdateRunnable implements Runnable {

	final UpgradeChecker owner;

	CheckUpdateRunnable(UpgradeChecker owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Runs on the handler's thread because it is posted there.
		owner.checkUpdate();
	}
}
