/*
 * Splits the work by thread: onPreExecute draws the WebView into a bitmap and notes the download
 * folder path, doInBackground writes that bitmap as a PNG, and onPostExecute shows the result.
 * picture and folder are the state handed between the steps; picture stays null when the view is
 * missing or not laid out, which makes the task report failure.
 */
package com.tk.browser.bitbrowser.task;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.activity.BrowserActivity;
import com.tk.browser.bitbrowser.service.DownloadService;
import com.tk.browser.bitbrowser.util.Logger;
import com.tk.browser.bitbrowser.util.ToastWrapper;
import com.tk.browser.bitbrowser.view.BitWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Saves a picture of the shown part of a page as a PNG file in the download folder: the picture
 * is taken on the UI thread, the file is written in the background, and a toast tells the file's
 * path or the failure.
 */
public class ScreenshotTask extends AsyncTask<Void, Void, String> {

    private final BrowserActivity activity;
    private final BitWebView webView;
    private Bitmap picture;
    private String folder;

    public ScreenshotTask(BrowserActivity activity, BitWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    protected void onPreExecute() {
        folder = DownloadService.getDownloadDir(activity).getAbsolutePath();
        // A view with zero width or height has not been laid out, and createBitmap rejects zero
        // sizes.
        if (webView != null && webView.getWidth() > 0 && webView.getHeight() > 0) {
            picture = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(picture);
            // The WebView draws its content at its scroll offset, so shifting the canvas back puts
            // the visible part at the bitmap's origin: scrolled to y 800, content row 800 lands on
            // bitmap row 0.
            canvas.translate(-webView.getScrollX(), -webView.getScrollY());
            webView.draw(canvas);
        }
    }

    /**
     * Returns the written file's path, or null when there was no picture or the write failed.
     */
    @Override
    protected String doInBackground(Void... params) {
        if (picture == null || folder == null) {
            return null;
        }
        OutputStream out = null;
        try {
            File directory = new File(folder);
            // An existing folder is used as it is; otherwise it is created, and a failed create
            // ends the task with null.
            if (!directory.isDirectory() && !directory.mkdirs()) {
                return null;
            }
            // The name carries the current time in milliseconds, so each screenshot gets a new
            // name unless two are taken in the same millisecond.
            File file = new File(directory, "screenshot_" + System.currentTimeMillis() + ".png");
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value is ignored; compress returning false counts as
            // a failure.
            return picture.compress(Bitmap.CompressFormat.PNG, 100, out) ? file.getAbsolutePath() : null;
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        }
    }

    @Override
    protected void onPostExecute(String path) {
        if (path != null) {
            ToastWrapper.show(activity, activity.getString(R.string.toast_screenshot_saved, path));
        } else {
            ToastWrapper.show(activity, R.string.toast_screenshot_failed);
        }
    }
}
