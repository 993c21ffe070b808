/*
 * Dismisses the dialog, then calls onConfirm on the callback with the stored context if a callback
 * was given. showConfirmDialog attaches it to the negative button.
 */
package com.tk.browser.bitbrowser.util;

import android.content.Context;
import android.content.DialogInterface;

final class NegativeClickListener implements DialogInterface.OnClickListener
{

	final ConfirmCallback callback;

	final Context context;

	NegativeClickListener(ConfirmCallback callback, Context context)
	{
		super();
		this.callback = callback;
		this.context =  context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		if (callback != null)
		{
			callback.onConfirm(context);
		}
	}
}
