/*
 * Declares what the object hosting the browser tabs handles for them: new-window and file-chooser
 * requests, favicon, progress, URL and load-finished updates, closing and switching
 * AlbumController tabs, showing and hiding a full-screen custom view, the link menu and a UI
 * refresh.
 */
package com.tk.browser.bitbrowser.controller;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public interface BrowserCallback {
    void onCreateWindow(WebView view, Message resultMsg);

    void onFileChooser(ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    void onFaviconReceived(Bitmap icon);

    void onProgressChanged(int newProgress);

    void onTabClosed(AlbumController tab);

    void switchToTab(AlbumController tab, boolean animate, boolean expandPanel, boolean updateCover);

    void onUrlChanged(String url);

    boolean onShowCustomViewOrientation(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback);

    boolean onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();

    void showLinkMenu(final String url);

    void onLoadFinished();

    boolean hideCustomView();

    void refreshUi();
}
