/*
 * Each start command builds a new BitWebView that uses this service as its browser controller. It
 * loads the site URL from DatabaseHolder, adds the view to TabManager and puts the service in the
 * foreground with a notification. The callback methods do nothing or just return true. On destroy,
 * tabs are removed only while the browser is closing.
 */
package com.tk.browser.bitbrowser.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.controller.AlbumController;
import com.tk.browser.bitbrowser.controller.BrowserCallback;
import com.tk.browser.bitbrowser.controller.TabManager;
import com.tk.browser.bitbrowser.media.BitmapUtil;
import com.tk.browser.bitbrowser.media.DatabaseHolder;
import com.tk.browser.bitbrowser.media.NotificationHelper;
import com.tk.browser.bitbrowser.media.ShareHelper;
import com.tk.browser.bitbrowser.view.BitWebView;
import com.tk.browser.bitbrowser.view.BrowserContext;

// Keeps a background web view tab alive; the browser callbacks are not used here
public class HolderService extends Service implements BrowserCallback{
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // Creates a web view for the site URL, registers it as a tab
    // and keeps the service in the foreground

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command creates and adds another web view, so repeated starts add more tabs.
        BitWebView bitWebView = new BitWebView(new BrowserContext(this));
        bitWebView.setBrowserController(this);
        bitWebView.setFlag(259);
        // The tab starts with no cover and the untitled album name from resources.
        bitWebView.setAlbumCover(null);
        bitWebView.setAlbumTitle(getString(R.string.album_untitled));
        BitmapUtil.applyBackground(this
                , bitWebView);
        // The URL is read from the database holder each time the service starts.
        bitWebView.loadUrl(DatabaseHolder.getDatabase().getSiteURL());
        bitWebView.prepare();
        TabManager.addTab(bitWebView);
        startForegroundNotification();
        // A sticky restart calls this method again; the intent is never read, so a restart also
        // opens a new tab.
        return Service.START_STICKY;
    }

    private void startForegroundNotification() {
        // Only on API 16 and above; on older versions the service never enters the foreground.
        if (Build.VERSION.SDK_INT > 15)
            startForeground(415030, NotificationHelper.buildNotification(this).build());
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onDestroy() {
        // Tabs are cleared only when the browser is closing. Otherwise the tabs added here stay in
        // TabManager after the service ends.
        if (ShareHelper.isBrowserClosing()) {
            TabManager.clearTabs();
        }

        // Passing true also removes the foreground notification.
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Custom view requests are answered with true, but nothing is ever shown.
     */
    @Override
    public boolean onShowCustomViewOrientation(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
        return true;
    }

    @Override
    public boolean onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        return true;
    }

    @Override
    public void onHideCustomView() {

    }

    @Override
    public void onCreateWindow(WebView view, Message resultMsg) {

    }

    @Override
    public void onFileChooser(ValueCallback uploadFile, WebChromeClient.FileChooserParams fileChooserParams) {

    }

    @Override
    public void onProgressChanged(int newProgress) {
    }

    @Override
    public void showLinkMenu(String url) {

    }

    @Override
    public boolean hideCustomView() {
        return true;
    }

    @Override
    public void refreshUi() {

    }

    @Override
    public void onTabClosed(AlbumController albumController) {

    }

    @Override
    public void switchToTab(AlbumController albumController, boolean animate, boolean expandPanel, boolean updateCover) {

    }

    @Override
    public void onUrlChanged(String url) {

    }

    @Override
    public void onFaviconReceived(Bitmap icon) {

    }
}
