/*
 * Builds toasts with the custom toast_layout view, text in R.id.text, centred vertically. The last
 * one displayed is kept in a static field so that showing a new one cancels it. The static show
 * helpers always use LENGTH_SHORT, and showWithDuration takes the duration from the caller.
 */
package com.tk.browser.bitbrowser.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tk.browser.bitbrowser.R;

public class ToastWrapper {
    private Toast toast;

    /**
     * Holds the toast shown most recently from any instance. It is volatile so a write from one
     * thread is seen by the next display on another.
     */
    private static volatile ToastWrapper instance = null;

    /**
     * Lint's ShowToast check is suppressed because the toast is returned unshown and shown later
     * through show() or display().
     */
    @SuppressLint("ShowToast")
    public static ToastWrapper create(Context context, int id, int duration) {
        View base = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);

        TextView tv = (TextView) base.findViewById(R.id.text);
        // setText(int) treats id as a string resource, so an unknown id throws
        // Resources.NotFoundException.
        tv.setText(id);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(duration);
        toast.setView(base);

        return new ToastWrapper(toast);
    }

    public static void show(Context context, int id) {
        create(context, id, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, CharSequence sequence) {
        create(context, sequence, Toast.LENGTH_SHORT).show();
    }

    public static void showWithDuration(Context context, int id, int duration) {
        create(context, id, duration).show();
    }

    public void show() {
        display(true);
    }

    public void cancel() {
        toast.cancel();
    }

    /**
     * display(false) leaves the previous toast on screen but still records this one. A later
     * display(true) then cancels only this toast.
     */
    public void display(boolean cancel) {
        if (cancel && instance != null) {
            instance.cancel();
        }
        instance = this;
        toast.show();
    }

    /**
     * Private, so instances come only from the two create methods.
     */
    private ToastWrapper(Toast toast) {
        if (toast == null) {
            throw new NullPointerException("ToastWrapper(Toast) requires a non-null parameter.");
        }

        this.toast = toast;
    }

    @SuppressLint("ShowToast")
    public static ToastWrapper create(Context context, CharSequence text, int duration) {
        View base = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);

        TextView tv = (TextView) base.findViewById(R.id.text);
        tv.setText(text);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(duration);
        toast.setView(base);

        return new ToastWrapper(toast);
    }
}
