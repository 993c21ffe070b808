package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric (io.fabric.sdk.android:fabric, which no registry serves): accepts the kits
 * to start and starts nothing, so no report leaves the device.
 */
public class Fabric {

    /**
     * Returns nothing here, whereas Fabric's with returns the Fabric instance it set up.
     */
    public static void with(Context context, Kit... kits) {
    }
}
