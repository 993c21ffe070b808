/*
 * On the first global layout, passes switcherPanel's laid-out height to its setHeight, then
 * removes itself so that this happens only once.
 */
package com.tk.browser.bitbrowser.activity;

import android.os.Build;
import android.view.ViewTreeObserver;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final BrowserActivity activity;

	GlobalLayoutListener(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		this.activity.switcherPanel.setHeight(this.activity.switcherPanel.getHeight());
		// removeOnGlobalLayoutListener exists from API 16, and older releases offer only
		// removeGlobalOnLayoutListener.
		if (Build.VERSION.SDK_INT < 16)
			this.activity.switcherPanel.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		else
			this.activity.switcherPanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}
}
