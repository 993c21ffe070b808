/*
 * Reads the lines of the chosen document in doInBackground and checks and adds them in
 * onPostExecute, so only the final step touches the database. The toast reports how many domains
 * were added, not how many lines were read.
 */
package com.tk.browser.bitbrowser.task;

import android.net.Uri;
import android.os.AsyncTask;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.controller.AdBlocker;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.media.BrowserDataCleaner;
import com.tk.browser.bitbrowser.util.IoUtils;
import com.tk.browser.bitbrowser.util.Logger;
import com.tk.browser.bitbrowser.util.PrefsManager;
import com.tk.browser.bitbrowser.util.ToastWrapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

/**
 * Reads a text file with one domain a line, as WhitelistExporter writes it, and adds each valid
 * domain that is not whitelisted yet. Blank lines and other text are skipped.
 */
public class WhitelistImportTask extends AsyncTask<String, Void, List> {

    PrefsManager dataStore;
    Uri file;

    public WhitelistImportTask(PrefsManager dataStore, Uri file) {
        this.dataStore = dataStore;
        this.file = file;
    }

    /**
     * Returns the trimmed lines of the file, or null when it cannot be read.
     */
    @Override
    protected List doInBackground(String... params) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(dataStore.getContext().getContentResolver().openInputStream(file), "utf-8"));
            // Trimming here means surrounding spaces do not fail the domain check later.
            List lines = new LinkedList();
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line.trim());
            }
            return lines;
        } catch (IOException e) {
            Logger.logException(e);
            return null;
        } finally {
            IoUtils.closeQuietly(reader);
        }
    }

    /**
     * The domains are added here, on the thread that owns the database, the same way the
     * whitelist screen adds one.
     */
    @Override
    protected void onPostExecute(List lines) {
        if (lines == null) {
            ToastWrapper.show(dataStore.getContext(), R.string.toast_import_whitelist_failed);
            return;
        }
        int count = 0;
        for (Object line : lines) {
            // Every element is a String, as doInBackground adds only trimmed lines.
            String domain = (String) line;
            // A line is added only when isValidDomain accepts it and it is not yet whitelisted;
            // each line that is added raises the count.
            if (BrowserDataCleaner.isValidDomain(domain) && !RealmDatabase.getInstance().isWhiteDomainExisting(domain)) {
                AdBlocker.getInstance(dataStore.getContext()).addSite(domain);
                count++;
            }
        }
        // count is 0 when nothing was new, and the success toast still shows.
        ToastWrapper.show(dataStore.getContext(), dataStore.getContext().getString(R.string.toast_import_whitelist_successful, count));
    }
}
