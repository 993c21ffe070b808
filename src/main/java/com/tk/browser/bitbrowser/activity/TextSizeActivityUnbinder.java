/*
 * Nulls the view fields of a TKTextSizeActivity on unbind, with no listeners to remove. It works
 * once: the activity reference is cleared, so a second unbind throws IllegalStateException.
 */
package com.tk.browser.bitbrowser.activity;

import butterknife.Unbinder;

public class TextSizeActivityUnbinder implements Unbinder {
	private TKTextSizeActivity activity;

	protected TextSizeActivityUnbinder(TKTextSizeActivity activity) {
		this.activity = activity;
	}

	protected void unbindViews(TKTextSizeActivity target) {
		target.imBack = null;
		target.sizebar = null;
		target.txtPerc = null;
		target.textInform1 = null;
		target.parentLayout = null;
		target.titleHeader = null;
	}

	@Override public final void unbind() {
		if (activity == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		unbindViews(activity);
		activity = null;
	}
}
