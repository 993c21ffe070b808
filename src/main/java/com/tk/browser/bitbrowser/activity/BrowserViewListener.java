/*
 * Answers the browser view's callbacks for the activity. clearFocus removes focus from the omnibox
 * input, and hide and show do nothing.
 */
package com.tk.browser.bitbrowser.activity;

import com.tk.browser.bitbrowser.view.BrowserViewCallback;

class BrowserViewListener implements BrowserViewCallback
{
	final BrowserActivity activity;

	BrowserViewListener(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void clearFocus() {
		this.activity.omniboxInput.clearFocus();
	}

	@Override
	public void hide() {
	}

	@Override
	public void show() {
	}
}
