/*
 * Passes WebView chrome events for one BitWebView to where they are handled. Progress and title
 * updates go to the view itself. New windows, full-screen custom views and file choosers go to the
 * view's browser controller. Window closes and geolocation prompts are handed straight to the base
 * class.
 */
package com.tk.browser.bitbrowser.controller;

import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tk.browser.bitbrowser.view.BitWebView;

public class BrowserChromeClient extends WebChromeClient {

	private BitWebView browserView;

	public BrowserChromeClient(BitWebView browserView) {
		this.browserView = browserView;
	}

	@Override
	public void onCloseWindow(WebView window) {
		super.onCloseWindow(window);
	}

	@Override
	public boolean onCreateWindow(WebView view, boolean dialog,
			boolean userGesture, Message resultMsg) {
		// Only a window opened by a user gesture reaches the controller, which then answers the
		// message with the new tab.
		if (userGesture) {
			this.browserView.getBrowserController().onCreateWindow(view, resultMsg);
		}
		return userGesture;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin,
			final GeolocationPermissions.Callback callback) {
		

		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}

	@Override
	public void onHideCustomView() {
		// The controller is told before the base class runs its own handling.
		browserView.getBrowserController().onHideCustomView();
		super.onHideCustomView();
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		browserView.setProgress(newProgress);
		
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		// The title is paired with the web view's current URL at the moment the title arrives.
		browserView.updateTitle(title, view.getUrl());
	}

	@Deprecated
	@Override
	public void onShowCustomView(View view, int requestedOrientation,
			final CustomViewCallback callback) {
		// This older overload also passes the requested screen orientation, through a separate
		// controller method.
		browserView.getBrowserController().onShowCustomViewOrientation(view,
				requestedOrientation, callback);
		
		super.onShowCustomView(view, requestedOrientation, callback);
	}

	@Override
	public void onShowCustomView(View view, final CustomViewCallback callback) {
		browserView.getBrowserController().onShowCustomView(view, callback);
		super.onShowCustomView(view, callback);
	}

	@Override
	public boolean onShowFileChooser(WebView webView,
			ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

		// Returning true tells WebView that the app will answer the chooser. From here the
		// controller is responsible for calling filePathCallback.
		browserView.getBrowserController().onFileChooser(filePathCallback, fileChooserParams);
		return true;
	}
	
	
	
}
