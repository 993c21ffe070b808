/*
 * Clears TKBrightnessActivity's brightness seek bar and percent label fields, then drops the
 * target. A second unbind throws IllegalStateException because target is already null.
 */
package com.tk.browser.bitbrowser.activity;

import butterknife.Unbinder;

public class TKBrightnessUnbinder implements Unbinder {

    private TKBrightnessActivity target;

    protected TKBrightnessUnbinder(TKBrightnessActivity target) {
        this.target = target;
    }

    protected void unbindViews(TKBrightnessActivity target) {

        target.brightbar = null;
        target.txtPerc = null;
    }

    @Override
    public final void unbind() {
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);
        target = null;
    }
}
