/*
 * Reads the chosen document through the content resolver in doInBackground and parses it into a
 * JSONArray, then adds the entries to RealmDatabase in onPostExecute and reports the number added
 * in a toast. A map from each exported id to the bookmark that now stands for it lets later
 * entries find their parent folder.
 */
package com.tk.browser.bitbrowser.task;

import android.net.Uri;
import android.os.AsyncTask;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.Bookmark;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.util.IoUtils;
import com.tk.browser.bitbrowser.util.Logger;
import com.tk.browser.bitbrowser.util.PrefsManager;
import com.tk.browser.bitbrowser.util.ToastWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a file written by ExportBookmarksTask and adds its bookmarks and folders. Entries whose
 * URL is already stored are skipped; their children go into the stored entry.
 */
public class BookmarkImportTask extends AsyncTask<String, Void, JSONArray> {

    PrefsManager dataStore;
    Uri file;

    public BookmarkImportTask(PrefsManager dataStore, Uri file) {
        this.dataStore = dataStore;
        this.file = file;
    }

    /**
     * Returns the entries of the file, or null when it cannot be read or is not an export.
     */
    @Override
    protected JSONArray doInBackground(String... params) {
        Reader reader = null;
        try {
            reader = new InputStreamReader(dataStore.getContext().getContentResolver().openInputStream(file), "utf-8");
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[4096];
            int len;
            // read gives -1 at the end of the stream, which ends the loop.
            while ((len = reader.read(buffer)) > 0) {
                text.append(buffer, 0, len);
            }
            // A document that is not a JSON array throws JSONException here, which is caught below
            // as a failed read.
            return new JSONArray(text.toString());
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        } finally {
            IoUtils.closeQuietly(reader);
        }
    }

    /**
     * The database is written here, on the thread that owns it. The export lists a folder before
     * its children, so each parent id is found among the entries already added.
     */
    @Override
    protected void onPostExecute(JSONArray entries) {
        if (entries == null) {
            ToastWrapper.show(dataStore.getContext(), R.string.toast_import_bookmarks_failed);
            return;
        }
        RealmDatabase database = RealmDatabase.getInstance();
        Map added = new HashMap();
        int count = 0;
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.optJSONObject(i);
            // A missing or non-object entry becomes an empty URL and is skipped like a blank one;
            // its children then find no parent and get no parent id set.
            String url = entry == null ? "" : entry.optString("url");
            if (url.trim().isEmpty()) {
                continue;
            }
            Bookmark stored = database.getBookmarkBySiteUri(url);
            if (stored == null) {
                Bookmark bookmark = new Bookmark();
                bookmark.setSiteURI(url);
                bookmark.setTitle(entry.optString("title"));
                bookmark.setType(entry.optInt("type"));
                // The null fallback matters because the export leaves the key out when the folder
                // name is null.
                bookmark.setFolderName(entry.optString("folderName", null));
                bookmark.setDeleteable(bookmark.getType() != 3);
                bookmark.setLastModifiedDate(Calendar.getInstance().getTime());
                // Example: the export had a folder with id 5 that was saved here as id 12, so a
                // later entry with parentId 5 gets parentId 12 and that folder's name. When
                // nothing matches, the parent fields stay unset.
                Bookmark parent = (Bookmark) added.get(entry.optInt("parentId"));
                if (parent != null) {
                    bookmark.setParentId(parent.getId());
                    bookmark.setParentName(parent.getFolderName());
                }
                // A failed save is neither counted nor mapped, so the children of that entry get
                // no parent.
                if (!database.updateBookmark(bookmark)) {
                    continue;
                }
                stored = bookmark;
                count++;
            }
            // Skipped duplicates are mapped too, so their children join the bookmark already
            // stored.
            added.put(entry.optInt("id"), stored);
        }
        ToastWrapper.show(dataStore.getContext(), dataStore.getContext().getString(R.string.toast_import_bookmarks_successful, count));
    }
}
