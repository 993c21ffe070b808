/*
 * create captures and blurs the screen at once, while the activity is still visible, and keeps the
 * picture in the background field. onCreateDialog later builds the content in code: that picture
 * stretched over a FrameLayout, with a three-column grid centred on top. items and listener must
 * be set before the dialog is shown, because items is read only when the grid is built. The window
 * is made transparent and full-size so that only the captured picture shows behind the grid.
 */
package com.tk.browser.bitbrowser.view.menu;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.tk.browser.bitbrowser.util.Logger;

import java.util.List;

/**
 * A full-screen menu over a blurred picture of the screen behind it: a grid of AddOnMenuItems
 * (GridMenuAdapter); a tap on an entry goes to the listener, a tap beside the grid closes the
 * menu when dismissOnTouchOutside is set.
 */
public class MenuDialog extends DialogFragment {

    /**
     * ScriptIntrinsicBlur takes radii up to 25.
     */
    private static final int MAX_BLUR_RADIUS = 25;

    private int blurRadius;
    private float downScale;
    private boolean dimming;
    private boolean dismissOnTouchOutside;
    /**
     * Raw list handed straight to GridMenuAdapter.addAll; null leaves the grid empty.
     */
    private List items;
    /**
     * Package-visible so the tap listener created in onCreateDialog, which gets this dialog, can
     * reach it.
     */
    MenuActionListener listener;
    private Bitmap background;

    /**
     * blurRadius and downScale (the size of the blurred picture against the screen) shape the
     * background; dimming darkens it.
     */
    public static MenuDialog create(Activity activity, int blurRadius, float downScale,
                                    boolean dimming, boolean dismissOnTouchOutside) {
        MenuDialog dialog = new MenuDialog();
        // Only the upper end is capped: 40 becomes 25, while 10 stays 10.
        dialog.blurRadius = Math.min(blurRadius, MAX_BLUR_RADIUS);
        dialog.downScale = downScale;
        dialog.dimming = dimming;
        dialog.dismissOnTouchOutside = dismissOnTouchOutside;
        // Captured here, before the menu exists, so the picture shows the screen as it was and not
        // the menu.
        dialog.background = dialog.captureScreen(activity);
        return dialog;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setListener(MenuActionListener listener) {
        this.listener = listener;
    }

    /**
     * The screen behind the menu at downScale, blurred when BitmapBlur can; null when the window
     * has no size yet.
     */
    private Bitmap captureScreen(Activity activity) {
        try {
            View decor = activity.getWindow().getDecorView();
            // Example: a 1080 x 1920 window at downScale 0.25 gives a 270 x 480 bitmap.
            int width = Math.round(decor.getWidth() * downScale);
            int height = Math.round(decor.getHeight() * downScale);
            // A window that has not been laid out yet reports size 0, which Bitmap.createBitmap
            // would reject.
            if (width <= 0 || height <= 0) {
                return null;
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Scaling the canvas by the same factor draws the whole window into the smaller
            // bitmap.
            canvas.scale(downScale, downScale);
            decor.draw(canvas);
            Bitmap blurred = BitmapBlur.blur(bitmap, blurRadius, true, activity);
            // When blurring gives nothing, the sharp downscaled picture is used instead.
            return blurred != null ? blurred : bitmap;
        } catch (Exception e) {
            Logger.logException(e);
            // Any failure leaves the menu without a background picture instead of stopping create.
            return null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        FrameLayout root = new FrameLayout(activity);
        ImageView backgroundView = new ImageView(activity);
        // FIT_XY stretches the downscaled picture back over the whole screen.
        backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
        backgroundView.setImageBitmap(background);
        if (dimming) {
            // The int overload tints with SRC_ATOP, laying black at alpha 120 of 255 over the
            // picture.
            backgroundView.setColorFilter(Color.argb(120, 0, 0, 0));
        }
        root.addView(backgroundView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (dismissOnTouchOutside) {
            // Taps on the grid are taken by the grid, so only taps on the bare root reach this
            // listener.
            root.setOnClickListener(new OutsideTapListener(this));
        }

        GridView grid = new GridView(activity);
        grid.setNumColumns(3);
        grid.setGravity(Gravity.CENTER);
        GridMenuAdapter adapter = new GridMenuAdapter(activity);
        if (items != null) {
            // items is read only here, when the dialog is built.
            adapter.addAll(items);
        }
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new MenuItemTapListener(this));
        root.addView(grid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The transparent background and full-size layout keep the default dialog frame from
            // showing around the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }
}
