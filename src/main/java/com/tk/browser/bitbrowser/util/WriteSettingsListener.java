/*
 * Button listener from showWriteSettingsPermission that opens this app's modify-system-settings
 * screen.
 */
package com.tk.browser.bitbrowser.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

final class WriteSettingsListener implements DialogInterface.OnClickListener
{

	private final Activity activity;

	WriteSettingsListener(Activity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
		// The package URI opens the screen for this app, not the general list.
		intent.setData(Uri.parse("package:" + activity.getPackageName()));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try
		{
			activity.startActivity(intent);
		}
		catch (Exception e)
		{
			// A start failure is caught and sent to Logger and logcat instead of being thrown.
			Logger.logException(e);
			Log.e("MainActivity", "error starting permission intent", e);
		}
	}
}
