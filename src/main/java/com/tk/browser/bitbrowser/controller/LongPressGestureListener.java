/*
 * Sends long presses to the BitWebView, except when they come from a double tap. Each new press,
 * reported through onShowPress, turns long presses back on, and a double-tap event turns them off
 * until the next press.
 */
package com.tk.browser.bitbrowser.controller;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.tk.browser.bitbrowser.view.BitWebView;

public class LongPressGestureListener extends GestureDetector.SimpleOnGestureListener {

	private BitWebView browserView;
	private boolean longPressEnabled = true;

	public LongPressGestureListener(BitWebView browserView) {
		this.browserView = browserView;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		// Prevent long presses when double tapping
		longPressEnabled = false;
		// Returning false leaves the double-tap event unconsumed, so other handling still receives
		// it.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		if (longPressEnabled) {
			browserView.handleLongPress();
		}
	}

	@Override
	public void onShowPress(MotionEvent e) {
		longPressEnabled = true;
	}
}
