/*
 * Handles page events for one BitWebView tab. A request gets an empty text/plain response when
 * blocking is enabled, the current page is not whitelisted and the tab's AdBlocker marks the URL
 * as an ad; the whitelist flag is recomputed in onPageStarted and for each navigation
 * shouldOverrideUrlLoading leaves to the WebView. Links with non-web schemes become intents for
 * other apps. Form resubmission, HTTP sign-in and certificate errors open non-cancelable dialogs
 * whose buttons are the small listener classes holding the WebView's Message or handler.
 */
package com.tk.browser.bitbrowser.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.MailTo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.media.ShareHelper;
import com.tk.browser.bitbrowser.util.Logger;
import com.tk.browser.bitbrowser.view.BitWebView;

import java.io.ByteArrayInputStream;

@SuppressWarnings("deprecation")
public class BrowserWebViewClient extends WebViewClient {

    @NonNull
    private BitWebView tab;
    @NonNull
    private Context context;
    /**
     * Taken from the tab in the constructor; both the ad test and the whitelist test go through
     * it.
     */
    @NonNull
    private AdBlocker adBlocker;
    /**
     * Recomputed when a page starts loading and on every navigation left to the WebView: true on
     * a whitelisted page. While true, no request is blocked.
     */
    private boolean adBlockSuppressed;
    /**
     * Starts true in the constructor; setAdBlockEnabled turns blocking on or off for both
     * intercept overloads.
     */
    private boolean adBlockEnabled;
    /**
     * Null until setListener is called, and while null, blocked URLs are reported to no one.
     */
    @Nullable
    private UrlListener listener;

    public BrowserWebViewClient(@NonNull BitWebView tab) {
        this.tab = tab;
        this.context = tab.getContext();
        this.adBlocker = tab.getAdBlock();
        this.adBlockSuppressed = false;
        this.adBlockEnabled = true;
    }

    /**
     * Only the WebResourceRequest overload of shouldInterceptRequest reports a blocked URL here.
     */
    private void notifyUrlListener(@NonNull String url) {
        if (listener != null) listener.onUrlBlocked(url);
    }

    public void setListener(@Nullable UrlListener listener) {
        this.listener = listener;
    }

    /**
     * A value set here lasts only until the next onPageStarted or WebView-loaded navigation, which
     * recompute it.
     */
    public void setAdBlockSuppressed(boolean adBlockSuppressed) {
        this.adBlockSuppressed = adBlockSuppressed;
    }

    public void setAdBlockEnabled(boolean adBlockEnabled) {
        this.adBlockEnabled = adBlockEnabled;
    }

    @Override
    public void onFormResubmission(WebView view, @NonNull Message dontResend, @NonNull Message resend) {
        // The dialog uses ShareHelper's context, not the tab's; an AlertDialog needs an Activity
        // window, so without one the method returns without asking.
        Context context = ShareHelper.getAppContext();
        if (context == null || !(context instanceof Activity)) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so the user must pick a button: positive sends the resend message,
        // negative the dontResend one.
        builder.setCancelable(false);
        builder.setTitle(R.string.dialog_title_resubmission);
        builder.setMessage(R.string.dialog_content_resubmission);
        builder.setPositiveButton(R.string.dialog_button_positive,
                new ResubmitConfirmListener(this, resend));
        builder.setNegativeButton(R.string.dialog_button_negative,
                new ResubmitCancelListener(this, dontResend));
        builder.create().show();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!tab.getSettings().getLoadsImagesAutomatically()) {
            tab.getSettings().setLoadsImagesAutomatically(true);
        }

        // A null or empty title falls back to the untitled string, so the tab always gets a label
        // along with the URL.
        if (view.getTitle() == null || view.getTitle().isEmpty()) {
            tab.updateTitle(context.getString(R.string.album_untitled), url);
        } else {
            tab.updateTitle(view.getTitle(), url);
        }

        // A foreground tab is redrawn through invalidate; other tabs use postInvalidate, which
        // queues the redraw on the view's thread.
        if (tab.isForeground() == true) {
            tab.invalidate();
        } else {
            tab.postInvalidate();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Typed and restored pages start here without passing shouldOverrideUrlLoading.
        adBlockSuppressed = adBlocker.isListed(url);
        if (view.getTitle() == null || view.getTitle().isEmpty()) {
            tab.updateTitle(context.getString(R.string.album_untitled), url);
        } else {
            tab.updateTitle(view.getTitle(), url);
        }

    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, @NonNull final HttpAuthHandler handler, String host, String realm) {
        Context context = ShareHelper.getAppContext();
        if (context == null || !(context instanceof Activity)) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle(R.string.dialog_title_sign_in);

        // Inflated with no parent; setView below gives the dialog the layout.
        final LinearLayout dialogLayout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.dialog_sign_in, null, false);
        final EditText usernameView = (EditText) dialogLayout
                .findViewById(R.id.dialog_sign_in_username);
        final EditText passwordView = (EditText) dialogLayout
                .findViewById(R.id.dialog_sign_in_password);
        // Keeps the password in the default font while the transformation masks each character.
        passwordView.setTypeface(Typeface.DEFAULT);
        passwordView.setTransformationMethod(new PasswordTransformationMethod());

        builder.setView(dialogLayout);
        // The proceed listener reads both fields when the button is pressed, not when the dialog
        // is built.
        builder.setPositiveButton(R.string.dialog_button_positive,
                new HttpAuthProceedListener(this, usernameView, passwordView, handler));
        builder.setNegativeButton(R.string.dialog_button_negative,
                new HttpAuthCancelListener(this, handler));
        builder.create().show();
    }

    @Override
    public void onReceivedSslError(WebView view, @NonNull SslErrorHandler handler, SslError error) {
        Context context = ShareHelper.getAppContext();
        if (context == null || !(context instanceof Activity)) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle(R.string.dialog_title_warning);
        builder.setMessage(R.string.dialog_content_ssl_error);
        // Positive lets the load go on despite the error, negative cancels it; the dialog cannot
        // be dismissed any other way.
        builder.setPositiveButton(R.string.dialog_button_positive,
                new SslProceedListener(this, handler));
        builder.setNegativeButton(R.string.dialog_button_negative,
                new SslCancelListener(this, handler));
        AlertDialog dialog = builder.create();

        // Every certificate error is left to the user to accept or reject
        dialog.show();
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Example: blocking enabled, page not whitelisted and an ad URL gives the listener the URL
        // and the page an empty response; on a whitelisted page the call goes to super, whose null
        // result lets the WebView fetch the resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && adBlockEnabled && !adBlockSuppressed
                && adBlocker.isAd(request.getUrl().toString())) {
            notifyUrlListener(request.getUrl().toString());
            // Each blocked request gets a new stream, because the WebView reads a response body
            // once.
            return new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream("".getBytes()));
        }
        return super.shouldInterceptRequest(view, request);
    }

    /**
     * Same test as the overload above, without the version check or the listener call; the WebView
     * uses this form on platform versions before Lollipop.
     */
    @SuppressWarnings("deprecation")
    @Nullable
    @Override
    @Deprecated
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return adBlockEnabled && !adBlockSuppressed && adBlocker.isAd(url)
                ? new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream("".getBytes()))
                : super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull String url) {
        // Returning true keeps the WebView from loading the URL; mailto and the app schemes below
        // also reload the current page.
        if (url.startsWith("mailto:")) {
            MailTo mailTo = MailTo.parse(url);
            Intent intent = ShareHelper.createEmailIntent(mailTo);
            context.startActivity(intent);
            view.reload();
            return true;
        } else if (url.startsWith("intent://")) {
            // If parsing or starting fails, the error is logged and the URL falls through to the
            // whitelist check and the WebView.
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // Web content may only reach browsable activities, never a fixed component
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                Logger.logException(e);
            }
        }else if(url.startsWith("rtsp://")||
                url.startsWith("sms://")||
                url.startsWith("maps://")||
                url.startsWith("geo:0,0?q=")||
                url.startsWith("smsto://")||
                url.startsWith("mms://")||
                url.startsWith("mmsto://")||
                url.startsWith("slack://")||
                url.startsWith("market://")

                ) {
            // Only these literal prefixes match; a map link such as geo:12,34 does not start with
            // geo:0,0?q= and stays with the WebView.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
            view.reload();
            return true;
        }else if(url.startsWith("tel:")||
                url.startsWith("voicemail://")) {
            // ACTION_DIAL opens the dialer with the number filled in instead of placing the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            context.startActivity(intent);
            view.reload();
            return true;
        }
        // A navigation the WebView will load resets the whitelist flag for the new URL.
        adBlockSuppressed = adBlocker.isListed(url);
        return super.shouldOverrideUrlLoading(view, url);
    }
}
