/*
 * doInBackground makes one HTTP GET to the parser, with the page URL and token as query
 * parameters, and returns the parsed JSON or null on any problem. onPostExecute runs on the UI
 * thread. It builds a small HTML page from the title and content and loads it into the activity's
 * WebView. A null result leads to a toast and finish.
 */
package com.tk.browser.bitbrowser.activity;

import android.os.AsyncTask;
import android.text.Html;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.util.Logger;
import com.tk.browser.bitbrowser.util.ToastWrapper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Asks the readability parser for a page's title and main content (JSON with "title" and
 * "content") and shows them in the reader; a failure toasts and closes the reader.
 */
class ReadabilityTask extends AsyncTask<Void, Void, JSONObject> {

    private static final String PARSER_URL = "https://www.readability.com/api/content/v1/parser?url=";

    final ReadabilityActivity activity;
    final String url;
    final String token;

    ReadabilityTask(ReadabilityActivity activity, String url, String token) {
        this.activity = activity;
        this.url = url;
        this.token = token;
    }

    @Override
    protected JSONObject doInBackground(Void... params) {
        // A null URL or a blank token skips the request. Returning null sends onPostExecute down
        // the error path.
        if (url == null || token == null || token.trim().isEmpty()) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            // Both values are encoded as UTF-8, so characters such as & or ? in the page URL stay
            // inside the url parameter instead of splitting the query.
            connection = (HttpURLConnection) new URL(PARSER_URL + URLEncoder.encode(url, "UTF-8")
                    + "&token=" + URLEncoder.encode(token.trim(), "UTF-8")).openConnection();
            // Any status other than 200 counts as a failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Reads the whole body into memory in 8192-byte chunks, until read returns -1.
            while ((read = in.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
            in.close();
            // A body that is not a JSON object throws JSONException, which the catch below turns
            // into null.
            return new JSONObject(body.toString("UTF-8"));
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        } finally {
            if (connection != null) {
                // Runs on every path, including the early return on a bad status.
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        if (result == null || activity.isFinishing()) {
            ToastWrapper.show(activity, R.string.toast_load_error);
            activity.finish();
            return;
        }
        // optString gives an empty string when a key is missing. The title is escaped because it
        // goes inside markup, while content is inserted unescaped, as markup.
        String title = Html.escapeHtml(result.optString("title"));
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + "<h2>" + title + "</h2>" + result.optString("content") + "</body></html>";
        activity.setTitle(result.optString("title"));
        // Passing url as the base URL lets relative links and images in the content resolve
        // against the original page.
        activity.contentView.loadDataWithBaseURL(url, html, "text/html", "UTF-8", null);
    }
}
