package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics, which no registry serves):
 * accepts exceptions to report and sends nothing.
 */
public class Crashlytics extends Kit {

    public static void logException(Throwable throwable) {
    }
}
