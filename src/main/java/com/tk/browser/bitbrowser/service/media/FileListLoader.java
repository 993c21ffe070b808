/*
 * Runs in doInBackground to collect the files for a category number, either from a MediaStore
 * query of file paths or, for category 3, from a listing of the download folder. Every candidate
 * passes through addFile, which drops folders, files that FileUtils.fromFile rejects and empty
 * files. The BaseFile list is then sorted newest first, cut to 30 for recent files, and turned
 * into Layoutelements rows, which are the List the task returns.
 */
package com.tk.browser.bitbrowser.service.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.tk.browser.bitbrowser.filesystem.BaseFile;
import com.tk.browser.bitbrowser.filesystem.FileUtils;
import com.tk.browser.bitbrowser.service.DownloadService;
import com.tk.browser.bitbrowser.ui.Layoutelements;
import com.tk.browser.bitbrowser.util.FileSizeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Lists the files of one category in the background, by the rules MediaScanTask counts them with
 * (category numbers as there): files larger than zero bytes, newest first, as Layoutelements rows.
 */
public class FileListLoader extends AsyncTask<String, String, List> {

	Context context;
	int category;
	boolean showHidden;

	public FileListLoader(Context context, int category, boolean showHidden) {
		this.context = context;
		this.category = category;
		this.showHidden = showHidden;
	}

	@Override
	protected List doInBackground(String... params) {
		List files = new ArrayList();
		// A category not listed here returns an empty list.
		switch (category) {
			case 1:
				addFiles(files, query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null), null);
				break;
			case 7:
				// Only audio rows marked as music are requested, which leaves out the other sounds
				// in the audio table.
				addFiles(files, query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.IS_MUSIC + " != 0"), null);
				break;
			case 2:
				addFiles(files, query(MediaStore.Files.getContentUri("external"), null), MediaScanTask.video_type);
				break;
			case 4:
				addFiles(files, query(MediaStore.Files.getContentUri("external"), null), new String[] { ".apk" });
				break;
			case 5:
				addFiles(files, query(MediaStore.Files.getContentUri("external"), null), MediaScanTask.document_type);
				break;
			case 6:
				addFiles(files, query(MediaStore.Files.getContentUri("external"), null), MediaScanTask.archive_type);
				break;
			case 8:
				addRecentFiles(files, query(MediaStore.Files.getContentUri("external"), null));
				break;
			case 3:
				// listFiles returns null when the folder is missing or cannot be read, hence the
				// check.
				File[] downloaded = DownloadService.getDownloadDir(context).listFiles();
				if (downloaded != null) {
					for (File file : downloaded) {
						addFile(files, file);
					}
				}
				break;
		}
		// Sorting before the cap keeps the 30 newest recent files.
		Collections.sort(files, new NewestFirstComparator(this));
		// Recent files are capped at 30, as their count is.
		if (category == 8 && files.size() > 30) {
			// subList is a view of the sorted list, so it is copied into a list of its own.
			files = new ArrayList(files.subList(0, 30));
		}
		List rows = new ArrayList();
		for (Object o : files) {
			BaseFile f = (BaseFile) o;
			// The last-modified time goes into the row as its decimal string, and the size both
			// formatted and raw.
			rows.add(new Layoutelements(null, f.getPath(), new File(f.getPath()).getName(), "", "", "",
					FileSizeFormatter.format(f.getSize()), f.getSize(), false, String.valueOf(f.getLastModified()), false));
		}
		return rows;
	}

	/**
	 * The paths of a media table; null when no media provider answers.
	 */
	private Cursor query(Uri uri, String selection) {
		return context.getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.DATA }, selection, null, null);
	}

	/**
	 * Adds the cursor's files whose name ends with one of the endings (any file when endings is
	 * null).
	 */
	private void addFiles(List files, Cursor cur, String[] endings) {
		if (cur == null) {
			return;
		}
		// The matcher is built only for its endsWithAny check.
		MediaScanTask matcher = new MediaScanTask(context);
		while (cur.moveToNext()) {
			String path = cur.getString(0);
			if (path != null && (endings == null || matcher.endsWithAny(endings, path))) {
				addFile(files, new File(path));
			}
		}
		cur.close();
	}

	/**
	 * Adds the cursor's files modified in the last two days.
	 */
	private void addRecentFiles(List files, Cursor cur) {
		if (cur == null) {
			return;
		}
		Calendar today = Calendar.getInstance();
		// Goes back two calendar days at the same time of day: run at 10:00, the cutoff is 10:00
		// two days earlier.
		today.add(Calendar.DAY_OF_YEAR, -2);
		long twoDays = today.getTimeInMillis();
		while (cur.moveToNext()) {
			String path = cur.getString(0);
			if (path != null && new File(path).lastModified() >= twoDays) {
				addFile(files, new File(path));
			}
		}
		cur.close();
	}

	private void addFile(List files, File file) {
		if (file.isDirectory()) {
			return;
		}
		BaseFile f = FileUtils.fromFile(file, showHidden);
		// Files of zero bytes, and files that fromFile gives null for, are not listed.
		if (f != null && f.getSize() > 0l) {
			files.add(f);
		}
	}
}
