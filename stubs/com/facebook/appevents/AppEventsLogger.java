package com.facebook.appevents;

import android.content.Context;

/**
 * Stand-in for Facebook's AppEventsLogger (com.facebook.android:facebook-android-sdk, whose real
 * logger needs the SDK set up with an app id): accepts analytics events and sends nothing.
 */
public class AppEventsLogger {

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
    }
}
