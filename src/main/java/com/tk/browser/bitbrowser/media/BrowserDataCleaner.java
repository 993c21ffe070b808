/*
 * Static helpers with no state of their own, in three groups. Each clear method empties one store:
 * the Realm database for bookmarks and history, or the WebView cache, cookie store, form and
 * password database, or saved location answers. download and downloadFile both queue a request
 * with the system DownloadManager; only download reports back, through a completion receiver and a
 * DownloadResultCallback. The URL helpers build on each other: isValid adds a scheme check to
 * isUrl, and formatSuggestion uses escape so URL text shows literally under Html.fromHtml.
 */
package com.tk.browser.bitbrowser.media;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;

import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.download.DownloadResultCallback;
import com.tk.browser.bitbrowser.util.IoUtils;
import com.tk.browser.bitbrowser.util.Logger;

import java.io.FileOutputStream;
import java.util.regex.Pattern;

/**
 * Clears the browser's stored data, downloads files through the system DownloadManager, and
 * checks and formats the URLs the omnibox shows.
 */
public class BrowserDataCleaner {
    /**
     * Tag for the debug log written in handleUrl.
     */
    private static final String tag = "BrowserDataCleaner";

    /**
     * A host name of labels joined by dots, ending in a top-level label of letters:
     * "example.com" or "m.example.co.uk", without scheme, port or path.
     */
    private static final Pattern DOMAIN = Pattern.compile(
            "^([a-zA-Z0-9]([a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?\\.)+[a-zA-Z]{2,63}$");

    public static void clearBookmarks(Context context) {
        // Unlike clearHistory, this method catches no exception from the database.
        RealmDatabase.getInstance().removeAllBookmarks();
    }

    /**
     * Removes the pages, scripts and images web views have cached, in memory and on disk.
     */
    public static void clearCache(Context context) {
        // A WebView must be created on the main thread, so this method must be called there.
        // clearCache acts on the cache that all of the app's web views share, so a throwaway view
        // is enough and is destroyed at once.
        WebView webView = new WebView(context);
        webView.clearCache(true);
        webView.destroy();
    }

    /**
     * Removes every cookie, session ones included, and writes the empty store to disk.
     */
    public static void clearCookies(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Removal runs asynchronously and reports to the BooleanCallback; flush is called straight
        // after it.
        cookieManager.removeAllCookies(new BooleanCallback());
        cookieManager.flush();
    }

    /**
     * Removes the text saved for filling in forms.
     */
    public static void clearFormData(Context context) {
        WebViewDatabase.getInstance(context).clearFormData();
    }

    /**
     * Removes the history and its address suggestions. Without a database nothing is removed.
     */
    public static void clearHistory(Context context) {
        try {
            // Any exception is logged and swallowed, so the caller never learns whether the
            // removal happened.
            RealmDatabase.getInstance().removeAllHistory();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Removes the user names and passwords saved for sites that ask for them.
     */
    public static void clearPassword(Context context) {
        WebViewDatabase.getInstance(context).clearHttpAuthUsernamePassword();
    }

    /**
     * Forgets the answers given to sites that asked for the location. Without a WebView provider
     * (WebView disabled or being updated) there is nothing to clear.
     */
    public static void clearLocations(Context context) {
        try {
            GeolocationPermissions.getInstance().clearAll();
        } catch (RuntimeException e) {
            Logger.logException(e);
        }
    }

    /**
     * Downloads url to fileName in the public folder dirName of external storage, described by
     * description, and tells callback once the download completed or failed. When it cannot be
     * started the callback hears of the failure at once.
     */
    public static void download(String fileName, String dirName, Context context, String url,
                                String description, DownloadResultCallback callback) {
        try {
            // The title and description appear in the system's download notification.
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(fileName);
            request.setDescription(description);
            // This call throws IllegalStateException when external storage is not mounted or the
            // folder cannot be made, and the Request constructor rejects URIs that are not HTTP or
            // HTTPS; both end in the catch below.
            request.setDestinationInExternalPublicDir(dirName, fileName);
            long id = downloadManager.enqueue(request);
            // ACTION_DOWNLOAD_COMPLETE is broadcast for every download, so the receiver is given
            // this download's id along with the manager and callback.
            DownloadCompleteReceiver receiver = new DownloadCompleteReceiver(id, downloadManager, callback);
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // Level 33 is TIRAMISU: from there on registerReceiver takes an export flag, and since
            // the broadcast comes from the download provider outside the app, the receiver is
            // exported.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
            Logger.logException(e);
            callback.onFailure();
        }
    }

    /**
     * Saves the file at url to the Downloads folder under the name the URL, the content
     * disposition and the MIME type suggest, with a notification that stays when it is done.
     */
    public static void downloadFile(Context context, String url, String contentDisposition, String mimeType) {
        try {
            String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(fileName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        } catch (Exception e) {
            // Failures are only logged; the caller gets no result.
            Logger.logException(e);
        }
    }

    /**
     * Writes the bitmap as PNG to the app's private file fileName. False when it could not be
     * written.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String fileName) {
        FileOutputStream out = null;
        try {
            // MODE_PRIVATE replaces any existing file of that name.
            out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            // PNG is lossless, so the quality of 100 has no effect; compress returns false when
            // the bitmap cannot be written.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            Logger.logException(e);
            return false;
        } finally {
            // Runs on every path, including when out stayed null because openFileOutput failed.
            IoUtils.closeQuietly(out);
        }
    }

    /**
     * Escapes the characters HTML gives a meaning to, so that Html.fromHtml shows text as it is.
     */
    public static String escape(String text) {
        // htmlEncode replaces <, >, &, " and ' with entities.
        return TextUtils.htmlEncode(text);
    }

    /**
     * HTML for an address suggestion: the scheme ("https://") greyed, the rest as it is. The text
     * shown is the whole URL, so it is as long as the URL.
     */
    public static String formatSuggestion(String url) {
        int end = url.indexOf("://");
        if (end < 0) {
            return escape(url);
        }
        end += 3;
        return "<font color='#9E9E9E'>" + escape(url.substring(0, end)) + "</font>" + escape(url.substring(end));
    }

    /**
     * True for a complete URL the browser can load as it is, scheme included.
     */
    public static boolean isValid(String text) {
        return text != null && URLUtil.isValidUrl(text.trim()) && isUrl(text);
    }

    /**
     * True for text that is one web address, with or without a scheme ("example.com/a",
     * "http://example.com"); text with spaces is not.
     */
    public static boolean isUrl(String text) {
        if (text == null) {
            return false;
        }
        String trimmed = text.trim();
        // Only the space character is tested here; Patterns.WEB_URL decides the rest.
        return !trimmed.isEmpty() && !trimmed.contains(" ") && Patterns.WEB_URL.matcher(trimmed).matches();
    }

    /**
     * 253 is the longest a full domain name may be in DNS. Each label is 1 to 63 characters with
     * no hyphen at either end, and at least one dot is needed, so "localhost" and "a-.com" both
     * fail.
     */
    public static boolean isValidDomain(String domain) {
        return domain != null && domain.length() <= 253 && DOMAIN.matcher(domain).matches();
    }

    /**
     * Hands url to another app: the system's chooser lists the apps that open it.
     */
    public static void handleUrl(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // With a null title, createChooser shows the system's default chooser and lets no app
        // become the remembered default.
        activity.startActivity(Intent.createChooser(intent, null));
        Logger.logDebug(tag, "handleUrl " + url);
    }
}
