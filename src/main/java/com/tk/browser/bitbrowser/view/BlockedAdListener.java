/*
 * Counts blocked ad requests per site. The WebView client calls onUrlBlocked, and each call posts
 * this object to the main thread. There run reads the tab's current URL and title and saves one
 * blocked-site record through RealmDatabase.
 */
package com.tk.browser.bitbrowser.view;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.tk.browser.bitbrowser.controller.UrlListener;
import com.tk.browser.bitbrowser.database.BlockedSite;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.util.Logger;

/**
 * Counts each request the tab's WebView client blocks as an ad, for the site the tab shows; the
 * ad-block screen shows the total. The client hears of blocked requests on the WebView's own
 * thread, so the count is saved on the main thread, where the database and the tab are used.
 */
class BlockedAdListener implements UrlListener, Runnable {

    final BitWebView tab;
    final Handler handler;

    BlockedAdListener(BitWebView tab) {
        this.tab = tab;
        // Bound to the main looper whatever thread creates the listener, so run always executes
        // there.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onUrlBlocked(@NonNull String url) {
        // The same Runnable is posted once per blocked request, and the blocked URL itself is not
        // kept. Ten blocks post ten runs, each saving a count of 1.
        handler.post(this);
    }

    /**
     * One blocked request for the host of the page the tab shows; nothing is counted before the
     * tab has a page.
     */
    @Override
    public void run() {
        // The tab's URL is read when the post runs, not when the request was blocked.
        String host = tab.getUrl() == null ? null : Uri.parse(tab.getUrl()).getHost();
        if (host == null) {
            return;
        }
        BlockedSite site = new BlockedSite();
        site.setSiteURL(host);
        // A missing or blank page title falls back to the host.
        site.setTitle(tab.getTitle() == null || tab.getTitle().trim().isEmpty() ? host : tab.getTitle());
        site.setCountBlocked(1);
        try {
            RealmDatabase.getInstance().saveBlockedSite(site);
        } catch (Exception e) {
            // A failed save is logged and that one block goes uncounted.
            Logger.logException(e);
        }
    }
}
