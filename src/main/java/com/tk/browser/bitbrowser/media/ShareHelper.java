package com.tk.browser.bitbrowser.media;

import android.content.Context;
import android.content.Intent;
import android.net.MailTo;

/**
 * Helpers for sharing text and e-mail, plus a few static app-wide values.
 */
public class ShareHelper {
    /**
     * Null until setAppContext is called.
     */
    private static Context appContext = null;

    private static boolean browserClosing = false;
    private static boolean recordsChanged = false;

    private static boolean settingsChanged = false;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Create an intent that can e-mail to the given email recipient.
     */
    public static Intent createEmailIntent(MailTo recipient) {
        Intent mailer = new Intent(Intent.ACTION_SEND);
        // EXTRA_EMAIL takes an array, so the single To address is wrapped in one.
        mailer.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient.getTo()});
        mailer.putExtra(Intent.EXTRA_TEXT, recipient.getBody());
        mailer.putExtra(Intent.EXTRA_SUBJECT, recipient.getSubject());
        mailer.putExtra(Intent.EXTRA_CC, recipient.getCc() != null ? new String[]{recipient.getCc()} : null);
        // The rfc822 type asks for apps that handle e-mail messages.
        mailer.setType("message/rfc822");
        return mailer;
    }

    public static void setAppContext(Context appContext) {
        ShareHelper.appContext = appContext;
    }

    /**
     * Share text.
     * @param context The context used to start the share activity.
     * @param subject The first line of the shared text.
     * @param text The text to share.
     */
    public static void shareText(Context context, String subject, String text) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        // No EXTRA_SUBJECT is set; the subject becomes the first line of the text.
        intent.putExtra(android.content.Intent.EXTRA_TEXT, subject + "\n" + text);
        // No chooser is used; with no app for text/plain, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(intent);
    }

    /**
     * Only this setter is synchronized; the getters and other setters are not.
     */
    public static synchronized void setBrowserClosing(boolean browserClosing) {
        ShareHelper.browserClosing = browserClosing;
    }

    public static void setRecordsChanged(boolean recordsChanged) {
        ShareHelper.recordsChanged = recordsChanged;
    }

    public static boolean isBrowserClosing() {
        return browserClosing;
    }

    public static void setSettingsChanged(boolean settingsChanged) {
        ShareHelper.settingsChanged = settingsChanged;
    }

    public static boolean isRecordsChanged() {
        return recordsChanged;
    }

    public static boolean isSettingsChanged() {
        return settingsChanged;
    }
}
