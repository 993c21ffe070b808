/*
 * Clears DownloadActivity's six bound view fields, and only once. After unbind the stored activity
 * is null, so a repeated unbind throws IllegalStateException instead of clearing again.
 */
package com.tk.browser.bitbrowser.activity;

import butterknife.Unbinder;

public class DownloadActivityUnbinder implements Unbinder {

    private DownloadActivity activity;

    protected DownloadActivityUnbinder(final DownloadActivity activity) {
        this.activity = activity;
    }

    /**
     * This only nulls fields; it removes no click listeners.
     */
    protected void unbindViews(final DownloadActivity activity) {
        activity.viewPager = null;
        activity.sizeProgress = null;
        activity.statusText = null;
        activity.tabLayout = null;
        activity.imBack = null;
        activity.settingBtn = null;
    }

    @Override
    public final void unbind() {
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        unbindViews(activity);
        // Dropping the reference also keeps this object from holding the activity alive.
        activity = null;
    }
}
