/*
 * When fired, clears BrowserActivity.quitArmed and then cancels its timer, so the timer runs
 * nothing further.
 */
package com.tk.browser.bitbrowser.activity;

import java.util.Timer;
import java.util.TimerTask;

class ResetFlagTask extends TimerTask
{
	final BrowserActivity activity;

	final Timer timer;

	ResetFlagTask(BrowserActivity activity, Timer timer)
	{
		this.activity = activity;
		this.timer = timer;
	}

	@Override
	public void run()
	{
		BrowserActivity.quitArmed = false;
		timer.cancel();
	}
}
