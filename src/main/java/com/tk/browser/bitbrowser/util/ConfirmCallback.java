/*
 * A one-method callback that receives a Context, so each dialog button can act after closing.
 */
package com.tk.browser.bitbrowser.util;

import android.content.Context;

/**
 * What a button of UiUtils.showConfirmDialog does after closing the dialog; it gets the dialog's
 * Context.
 */
public interface ConfirmCallback {
	void onConfirm(Context ctx);
}
