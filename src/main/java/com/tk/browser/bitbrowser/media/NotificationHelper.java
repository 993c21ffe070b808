/*
 * Sets up a notification for the browser without building it. Priority comes from a string
 * preference, the badge number is the count of open BitWebView tabs, and tapping the notification
 * opens BrowserActivity. The Builder is returned, so calling build() is left to the caller.
 */
package com.tk.browser.bitbrowser.media;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.controller.AlbumController;
import com.tk.browser.bitbrowser.controller.TabManager;
import com.tk.browser.bitbrowser.activity.BrowserActivity;
import com.tk.browser.bitbrowser.view.BitWebView;

import java.util.List;

public class NotificationHelper {

    @SuppressWarnings("deprecation")
    public static Notification.Builder buildNotification(Context context) {
        Notification.Builder mBuilder = new Notification.Builder(context);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The preference holds the choice as a string that is parsed here; a missing value gives
        // 0, and a non-numeric one makes Integer.valueOf throw NumberFormatException.
        int priority = Integer.valueOf(preferences.getString(
                context.getString(R.string.sp_notification_priority), "0"));
        // Mapping: 0 gives default, 1 gives high and 2 gives low; any other number, such as 5,
        // falls back to default.
        if (priority == 0) {
            mBuilder.setPriority(Notification.PRIORITY_DEFAULT);
        } else if (priority == 1) {
            mBuilder.setPriority(Notification.PRIORITY_HIGH);
        } else if (priority == 2) {
            mBuilder.setPriority(Notification.PRIORITY_LOW);
        } else {
            mBuilder.setPriority(Notification.PRIORITY_DEFAULT);
        }

        int count = 0;
        // Only tabs that are BitWebView instances are counted; other AlbumController kinds add
        // nothing.
        for (AlbumController controller : (List<AlbumController>) TabManager.getTabs()) {
            if (controller instanceof BitWebView) {
                count++;
            }
        }
        mBuilder.setNumber(count);

        mBuilder.setSmallIcon(R.drawable.ic_notification_ninja);
        mBuilder.setContentTitle(context.getString(R.string.app_name));
        mBuilder.setContentText(context.getString(R.string.notification_content_holder));
        // setColor exists only from Lollipop on, so older systems keep the default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setColor(context.getResources().getColor(R.color.blue_500));
        }

        Intent resultIntent = new Intent(context, BrowserActivity.class);
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(context, 0, resultIntent, 0);
        mBuilder.setContentIntent(resultPendingIntent);

        return mBuilder;
    }
}
