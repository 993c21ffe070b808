/*
 * Bridges the ad-block screen's notify switch to AdsBlockActivity.onSwitchAdsBlockNotify, passing
 * the new checked state.
 */
package com.tk.browser.bitbrowser.activity;

import android.widget.CompoundButton;

/**
 * Forwards every notify switch change to the activity. The binder is stored but never read here.
 */
class AdsBlockNotifyCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final AdsBlockActivity$$ViewBinder binder;
    final AdsBlockActivity activity;

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Fires for taps and also for setChecked calls that change the state, so the activity is
        // called when code sets the switch too.
        activity.onSwitchAdsBlockNotify(isChecked);
    }

    AdsBlockNotifyCheckedListener(final AdsBlockActivity$$ViewBinder binder, final AdsBlockActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
}
