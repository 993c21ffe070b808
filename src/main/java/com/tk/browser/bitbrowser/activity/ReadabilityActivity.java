/*
 * Uses a bare WebView as its whole content and starts a ReadabilityTask, which later fills that
 * WebView or finishes the activity.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.tk.browser.bitbrowser.util.AppSettings;

/**
 * Reader view: shows the main text of the page given in the "URL" extra, as the readability
 * parser returns it for the user's token (AppSettings.getReadabilityToken).
 */
public class ReadabilityActivity extends Activity {

    WebView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = new WebView(this);
        setContentView(contentView);
        // A missing extra gives null, which the task treats as a failure.
        String url = getIntent().getStringExtra("URL");
        String token = AppSettings.getInstance(this).getReadabilityToken();
        // The request runs off the UI thread, and contentView is filled in onPostExecute.
        new ReadabilityTask(this, url, token).execute();
    }
}
