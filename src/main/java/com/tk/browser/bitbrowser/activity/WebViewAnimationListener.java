/*
 * Finishes the slide-in of a new web tab. The view becomes visible when the animation starts. When
 * the animation ends, the web view is made the current tab and then either loads the given URL or
 * is handed to the pending window request carried by the message.
 */
package com.tk.browser.bitbrowser.activity;

import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;

import com.tk.browser.bitbrowser.util.Logger;
import com.tk.browser.bitbrowser.view.BitWebView;

class WebViewAnimationListener implements Animation.AnimationListener
{
	final BrowserActivity activity;

	final String url;

	final BitWebView webView;

	final View view;

	final Message message;

	WebViewAnimationListener(
			BrowserActivity activity,View view,BitWebView webView,String url,Message message)
	{
		this.activity = activity;
		this.view = view;
		this.webView = webView;
		this.url = url;
		this.message = message;
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		Logger.logDebug(activity.tag,"onAnimationEnd");
		this.activity.switchToTab(this.webView, false, true, false);
		// A non-empty URL takes priority over the message, and when both are missing the tab stays
		// blank.
		if ((this.url != null) && (!this.url.isEmpty()))
			this.webView.loadUrl(this.url);
		else if (this.message != null)
		{
			((WebView.WebViewTransport)this.message.obj).setWebView(this.webView);
			// The message object must be a WebView.WebViewTransport, and setWebView runs before
			// sendToTarget so that the message's receiver gets the new web view.
			this.message.sendToTarget();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public void onAnimationStart(Animation animation) {
		view.setVisibility(View.VISIBLE);
	}
}
