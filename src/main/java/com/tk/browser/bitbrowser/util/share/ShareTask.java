/*
 * An AsyncTask that builds the share intent in doInBackground and, back on the main thread, starts
 * a chooser from the activity. The uris come from the constructor and the MIME type from execute.
 */
package com.tk.browser.bitbrowser.util.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.tk.browser.bitbrowser.R;

import java.util.ArrayList;

/**
 * Shares files: builds an ACTION_SEND_MULTIPLE intent of the files' uris with the MIME type given
 * to execute, and offers it in a chooser.
 */
public class ShareTask extends AsyncTask<String, String, Intent> {

    /**
     * The activity that starts the chooser in onPostExecute.
     */
    Activity activity;
    /**
     * The files to send. This same list object is put into the intent as EXTRA_STREAM.
     */
    ArrayList<Uri> uris;

    public ShareTask(Activity activity, ArrayList<Uri> uris) {
        this.activity = activity;
        this.uris = uris;
    }

    @Override
    protected Intent doInBackground(String... mimeType) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType(mimeType[0]);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Lets the chosen app read the content uris in the stream extra.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    @Override
    protected void onPostExecute(Intent intent) {
        // onPostExecute runs on the main thread, where starting the activity is allowed. The
        // chooser title is the send_to_label string.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.send_to_label)));
    }
}
