/*
 * Counts files on external storage by category in a background AsyncTask. doInBackground hands off
 * to collectStats, which runs the image, recent-file, music and download counters and then
 * collectFileCounts, all filling one HashMap keyed as the class comment lists. Every counter
 * except the download one queries the MediaStore for file paths. A row counts only when
 * FileUtils.fromFile returns a file with a positive size, so zero-size entries are left out. Each
 * count goes through the context given to the constructor.
 */
package com.tk.browser.bitbrowser.service.media;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.Toast;

import com.tk.browser.bitbrowser.filesystem.BaseFile;
import com.tk.browser.bitbrowser.filesystem.FileUtils;
import com.tk.browser.bitbrowser.service.DownloadService;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Counts media on external storage in the background; the result maps integer keys to counts,
 * filled by collectStats: 1 images, 2 videos, 3 downloads, 4 apks, 5 documents, 6 archives,
 * 7 music, 8 recent files.
 */
public class MediaScanTask extends AsyncTask<String, String, Map> {

	Context context;

	// File name endings of the document, video and archive categories; FileListLoader lists by the
	// same endings.
	static final String[] document_type = { ".pdf", ".xml", ".html", ".asm", ".text/x-asm", ".def", ".in", ".rc", ".list", ".log", ".pl", ".prop", ".properties", ".rc", ".doc", ".docx", ".msg", ".odt",
			".pages", ".rtf", ".txt", ".wpd", ".wps" };
	/**
	 * Names are tested against these endings without regard to case through endsWithAny, so ".MP4"
	 * counts as video. A name is tested here only if it matched no earlier category.
	 */
	static final String[] video_type = { ".mkv", ".flv", ".vob", ".ogv", ".avi", ".mng", ".mov", ".mp4", ".m4v", ".mng", ".mpeg" };
	static final String[] archive_type = { ".zip", ".jar" };

	public MediaScanTask(Context context) {
		this.context = context;
	}

	/**
	 * Counts the external images the MediaStore lists whose file size is positive; an empty cursor
	 * gives 0.
	 */
	public int countImages() {
		String[] projection = new String[] { MediaStore.Images.Media.DATA };

		Cursor cur = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
		int countImage = 0;
		if (cur.getCount() > 0) {
			if (cur.moveToFirst()) {
				String imagePath;
				int columnIndex = cur.getColumnIndex(MediaStore.Images.Media.DATA);
				do {
					imagePath = cur.getString(columnIndex);
					BaseFile f = FileUtils.fromFile(new File(imagePath), false);
					if (f != null && f.getSize() > 0l)
						countImage++;

				} while (cur.moveToNext());
			}
		}
		cur.close();
		return countImage;
	}

	/**
	 * Makes one pass over every external file row and puts each path into the first matching
	 * category, in the order apk, document, archive, video, so a name is counted at most once.
	 * Each of keys 5, 4, 6 and 2 is written even when its count is 0.
	 */
	public void collectFileCounts(Map resultMap) {
		String[] projection = new String[] { MediaStore.Images.Media.DATA };

		Cursor cur = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, null, null, null);
		String fileName;
		int countDocument = 0;
		int countApk = 0;
		int countArchive = 0;
		int countVideo = 0;
		
		if (cur.getCount() > 0) {
			if (cur.moveToFirst()) {
				int columnIndex = cur.getColumnIndex(MediaStore.Images.Media.DATA);
				do {
					fileName = cur.getString(columnIndex);
					// Unlike the later tests this one is case-sensitive, so a name ending in
					// ".APK" is not counted as an apk.
					if (fileName != null && fileName.endsWith(".apk")) {
						BaseFile f = FileUtils.fromFile(new File(fileName), false);
						if (f != null && f.getSize() > 0l)
							countApk++;
					} else if (fileName != null && endsWithAny(document_type, fileName)) {
						BaseFile f = FileUtils.fromFile(new File(fileName), false);
						if (f != null && f.getSize() > 0l)
							countDocument++;
					} else  if (fileName != null && endsWithAny(archive_type, fileName)) {
						BaseFile f = FileUtils.fromFile(new File(fileName), false);
						if (f != null && f.getSize() > 0l)
							countArchive++;
					} else if (fileName != null && endsWithAny(video_type, fileName)) {
						BaseFile f = FileUtils.fromFile(new File(fileName), false);
						if (f != null && f.getSize() > 0l)
							countVideo++;
					}

				} while (cur.moveToNext());
			}
		}
		cur.close();
		
		resultMap.put(5, countDocument);
		resultMap.put(4, countApk);
		resultMap.put(6, countArchive);
		resultMap.put(2, countVideo);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(String... values) {
		// AsyncTask delivers progress on the UI thread, so the toast is shown there; only the
		// first value is used.
		showToast(values);
	}

	protected void showToast(String... data) {
		if (context != null) 
			Toast.makeText(context, data[0], Toast.LENGTH_SHORT).show();
	}

	/**
	 * Lower-cases both sides, so "Report.PDF" matches ".pdf". It returns false for an empty array
	 * and stops at the first match.
	 */
	boolean endsWithAny(String[] strings, String input) {
		boolean result = false;
		input = input.toLowerCase();
		for (String s : strings) {
			s = s.toLowerCase();
			if (input.endsWith(s)) {
				result = true;
				break;
			}
				
		}
		return result;
	}

	/**
	 * Counts non-directory files with a positive size modified in the last two days, capped at 30,
	 * so 45 such files give 30. A null cursor gives 0.
	 */
	public int countRecentFiles() {
		String[] projection = new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED };
		Calendar today = Calendar.getInstance();
		// Moving DAY_OF_YEAR back two days keeps the time of day. Calendar is lenient by default,
		// so early-January values roll back into the previous year.
		today.set(Calendar.DAY_OF_YEAR, today.get(Calendar.DAY_OF_YEAR) - 2);
		Date twoDays = today.getTime();
		
		Cursor cur = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, null, null, null);
		int countFiles = 0;
		if (cur != null) {
			if (cur.getCount() > 0) {
				if (cur.moveToFirst()) {
					String filePath;
					int columnIndex = cur.getColumnIndex(MediaStore.Images.Media.DATA);
					do {
						// The continue below jumps to the moveToNext test, so a skipped row still
						// advances the cursor.
						filePath = cur.getString(columnIndex);
						// Rows without a path are skipped, as collectFileCounts skips them.
						if (filePath == null)
							continue;
						File f = new File(filePath);
						Date lastMod = new Date(f.lastModified());
						// Date.compareTo returns 1 only when twoDays is later, so this keeps files
						// modified at or after the cutoff.
						if (twoDays.compareTo(lastMod) != 1 && !f.isDirectory()) {
							BaseFile ff = FileUtils.fromFile(new File(filePath), false);
							if (ff != null && ff.getSize() > 0l)
								countFiles++;
						}

					} while (cur.moveToNext());
				}
				// The cap is applied after the full pass, so every row is still checked.
				if (countFiles > 30)
					countFiles = 30;
			}
			cur.close();
		}

		return countFiles;
	}

	@Override
	protected Map doInBackground(String... params)
	{
		// Runs on the worker thread, which keeps the MediaStore queries and file checks off the UI
		// thread.
		return collectStats(params);
	}

	protected Map collectStats(String... params) {
		Map resultMap = new HashMap();
		resultMap.put(1, countImages());
		resultMap.put(8, countRecentFiles());
		resultMap.put(7, countAudioFiles());
		resultMap.put(3, countDownloadedFiles());
		collectFileCounts(resultMap);
		return resultMap;

	}
	
	/**
	 * Counts the files in the download folder, as the download screen lists them.
	 */
	public int countDownloadedFiles() {
		int countFiles = 0;
		File[] files = DownloadService.getDownloadDir(context).listFiles();
		// listFiles returns null when the folder is missing or cannot be listed, which gives 0.
		// Subfolders and their contents are not counted.
		if (files != null) {
			for (File file : files) {
				if (file.isFile())
					countFiles++;
			}
		}
		return countFiles;
	}

	public int countAudioFiles() {
		
		String[] projection = new String[] { MediaStore.Images.Media.DATA };
		// The IS_MUSIC filter leaves out audio rows that the MediaStore does not flag as music.
		// The Images DATA constant names the same _data column that the audio table uses.
		Cursor cur = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, null);
		int countAudio = 0;
		if (cur.getCount() > 0) {
			if (cur.moveToFirst()) {
				String mediaPath;
				int columnIndex = cur.getColumnIndex(MediaStore.Images.Media.DATA);
				do {
					mediaPath = cur.getString(columnIndex);
					BaseFile f = FileUtils.fromFile(new File(mediaPath), false);
					if (f != null && f.getSize() > 0l)
						countAudio++;

				} while (cur.moveToNext());
			}
		}
		cur.close();
		return countAudio;
	}
}
