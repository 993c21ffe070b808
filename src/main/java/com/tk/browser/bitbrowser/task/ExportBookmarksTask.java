/*
 * Builds the JSON text in onPreExecute, writes it in doInBackground and reports in onPostExecute,
 * with text handing the data from the first step to the second. The bookmark list is read only in
 * onPreExecute, so it must be valid when execute is called.
 */
package com.tk.browser.bitbrowser.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Environment;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.Bookmark;
import com.tk.browser.bitbrowser.util.IoUtils;
import com.tk.browser.bitbrowser.util.Logger;
import com.tk.browser.bitbrowser.util.ToastWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

/**
 * Writes every bookmark and folder to BitBrowser/bookmarks.txt on the external storage, as a JSON
 * array that BookmarkImportTask reads back. A toast tells where the file went, or that it failed.
 */
public class ExportBookmarksTask extends AsyncTask<String, Void, File> {

    Activity activity;
    List bookmarks;
    /**
     * The file content, built in onPreExecute.
     */
    String text;

    public ExportBookmarksTask(Activity activity, List bookmarks) {
        this.activity = activity;
        this.bookmarks = bookmarks;
    }

    /**
     * The bookmarks are read here, on the calling thread, because the database objects belong to
     * it. Each entry keeps its id and parent id so that the import can rebuild the folders.
     */
    @Override
    protected void onPreExecute() {
        JSONArray entries = new JSONArray();
        try {
            // Each element is cast to Bookmark, so any other type throws ClassCastException.
            for (Object item : bookmarks) {
                Bookmark bookmark = (Bookmark) item;
                JSONObject entry = new JSONObject();
                entry.put("id", bookmark.getId());
                entry.put("parentId", bookmark.getParentId());
                entry.put("type", bookmark.getType());
                entry.put("title", bookmark.getTitle());
                entry.put("url", bookmark.getSiteURI());
                // A null folder name removes the key instead of storing null, so the entry has no
                // folderName, and the import reads that back as null.
                entry.put("folderName", bookmark.getFolderName());
                entries.put(entry);
            }
        } catch (JSONException e) {
            Logger.logException(e);
        }
        text = entries.toString();
    }

    /**
     * Returns the written file, or null when it cannot be written.
     */
    @Override
    protected File doInBackground(String... params) {
        // The name is fixed, so each export replaces the previous file.
        File file = new File(Environment.getExternalStorageDirectory(), "BitBrowser/bookmarks.txt");
        Writer writer = null;
        try {
            // The mkdirs result is not checked; if the folder still does not exist, opening the
            // stream throws FileNotFoundException and null is returned.
            file.getParentFile().mkdirs();
            writer = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
            writer.write(text);
            // The writer is closed in finally after this value is chosen, and that close flushes
            // the text to the file.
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
            ToastWrapper.show(activity, activity.getString(R.string.toast_export_bookmarks_successful, file.getPath()));
        } else {
            ToastWrapper.show(activity, R.string.toast_export_bookmarks_failed);
        }
    }
}
