/*
 * Stateless static helpers: createBitmap captures a view, applyBackground reads the night mode and
 * page colour from AppSettings, and the rest read the display metrics or system dimensions of the
 * given context.
 */
package com.tk.browser.bitbrowser.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebView;

import com.tk.browser.bitbrowser.util.AppSettings;

/**
 * Bitmaps of views for the tab covers, and the screen measures the main screen lays out with.
 */
public class BitmapUtil {

    /**
     * Draws the view into a bitmap of width x height, scaled so that the view's width fills the
     * bitmap; what is below the bitmap's height is left out. A view not laid out yet gives a
     * blank bitmap. With filter set the scaled drawing is smoothed.
     */
    public static Bitmap createBitmap(View view, float width, float height, boolean filter, Bitmap.Config config) {
        // Bitmap.createBitmap rejects a width or height of zero, hence at least 1 pixel; any
        // fractional part of width and height is dropped.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) width), Math.max(1, (int) height), config);
        // Returning early also avoids dividing by a zero width below.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return bitmap;
        }
        Canvas canvas = new Canvas(bitmap);
        if (filter) {
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG));
        }
        // Example: a view 1080 wide drawn into a width of 270 gives a scale of 0.25, so a height
        // of 480 shows the view's top 1920 pixels.
        float scale = width / view.getWidth();
        canvas.scale(scale, scale);
        // View.draw does not apply the view's own scroll, so this shift puts the scrolled-to part,
        // rather than the top of the content, at the bitmap's corner.
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Gives the page the background it shows before and around its content: black in night mode,
     * otherwise the page background colour chosen in the settings.
     */
    public static void applyBackground(Context context, WebView webView) {
        AppSettings settings = AppSettings.getInstance(context);
        webView.setBackgroundColor(settings.isNightMode() ? Color.BLACK : settings.getReadabilityBackground());
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * Screen pixels per density-independent pixel (a page's CSS pixel).
     */
    public static float getScale(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        // Measured in the current orientation, so width and height swap when the screen rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The system status bar height in pixels, 0 when the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when no such resource exists.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
