/*
 * Attached by showConfirmDialog to the positive button. A click dismisses the dialog first, then
 * passes the stored context to the callback's onConfirm when the callback is not null.
 */
package com.tk.browser.bitbrowser.util;

import android.content.Context;
import android.content.DialogInterface;

final class PositiveClickListener implements DialogInterface.OnClickListener
{

	final ConfirmCallback callback;

	final Context context;

	PositiveClickListener(ConfirmCallback callback, Context context)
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
