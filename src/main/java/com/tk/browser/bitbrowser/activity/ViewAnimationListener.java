package com.tk.browser.bitbrowser.activity;

import android.view.View;
import android.view.animation.Animation;

import com.tk.browser.bitbrowser.controller.AlbumController;

/**
 * The view is made visible when the animation starts, so it is seen sliding in. When the animation
 * ends, the album is handed to switchToTab.
 */
class ViewAnimationListener implements Animation.AnimationListener
{
	final BrowserActivity activity;

	final View view;

	final AlbumController album;

	ViewAnimationListener(BrowserActivity activity, View view, AlbumController albumController) {
		this.activity = activity;
		this.view = view;
		album = albumController;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.switchToTab(album, false, true, true);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		view.setVisibility(View.VISIBLE);
	}
}
