/*
 * A Handler whose messages carry a "url" string in their data bundle; each message opens the
 * controller's link menu for that URL. If a message has no such key, getString returns null and
 * the menu is asked to show a null URL.
 */
package com.tk.browser.bitbrowser.controller;

import android.os.Handler;
import android.os.Message;

import com.tk.browser.bitbrowser.view.BitWebView;

public class UrlHandler extends Handler{

	private BitWebView browserView;

    public UrlHandler(BitWebView browserView) {       
       
    	this.browserView = browserView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        browserView.getBrowserController().showLinkMenu(msg.getData().getString("url"));
        
    }
	
}
