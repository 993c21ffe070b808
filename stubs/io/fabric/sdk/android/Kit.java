package io.fabric.sdk.android;

/**
 * Stand-in for Fabric's Kit (io.fabric.sdk.android:fabric, which no registry serves): a service
 * that {@link Fabric#with} starts.
 */
public abstract class Kit {
}
