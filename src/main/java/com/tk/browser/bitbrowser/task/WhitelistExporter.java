/*
 * Loads the whitelist in onPreExecute, writes it in doInBackground and reports in onPostExecute;
 * domains carries the list between the first two steps. Each element must be a WhiteDomain,
 * because the write casts it.
 */
package com.tk.browser.bitbrowser.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Environment;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.database.WhiteDomain;
import com.tk.browser.bitbrowser.util.IoUtils;
import com.tk.browser.bitbrowser.util.Logger;
import com.tk.browser.bitbrowser.util.ToastWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

/**
 * Writes the ad-block whitelist to BitBrowser/whitelist.txt on the external storage, one domain a
 * line, the format WhitelistImportTask reads. A toast tells where the file went, or that it
 * failed.
 */
public class WhitelistExporter extends AsyncTask<String, Void, File> {

    Activity activity;
    /**
     * The domains, read in onPreExecute on the thread that owns the database.
     */
    List domains;

    public WhitelistExporter(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        domains = RealmDatabase.getInstance().getAllWhiteDomains();
    }

    /**
     * Returns the written file, or null when it cannot be written.
     */
    @Override
    protected File doInBackground(String... params) {
        // The path is the same each time, so a new export overwrites the old file.
        File file = new File(Environment.getExternalStorageDirectory(), "BitBrowser/whitelist.txt");
        Writer writer = null;
        try {
            // The mkdirs result is not checked; if the folder is still missing, the stream throws
            // FileNotFoundException and the task reports failure.
            file.getParentFile().mkdirs();
            writer = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
            for (Object domain : domains) {
                // Every domain, the last one included, ends with a newline; an empty whitelist
                // gives an empty file, which is still reported as written.
                writer.write(((WhiteDomain) domain).getSiteURL() + "\n");
            }
            // The close, and with it the flush of the buffered text, happens in finally after this
            // return value is chosen.
            return file;
        } catch (IOException e) {
            Logger.logException(e);
            return null;
        } finally {
            IoUtils.closeQuietly(writer);
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (file != null) {
            ToastWrapper.show(activity, activity.getString(R.string.toast_export_whitelist_successful, file.getPath()));
        } else {
            ToastWrapper.show(activity, R.string.toast_export_whitelist_failed);
        }
    }
}
