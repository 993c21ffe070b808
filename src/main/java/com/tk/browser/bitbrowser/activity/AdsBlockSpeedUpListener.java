/*
 * Forwards every checked-state change of the speed-up switch to
 * AdsBlockActivity.onSwitchAdsBlockSpeedUp, passing the new state, so the activity decides what
 * the option does.
 */
package com.tk.browser.bitbrowser.activity;

import android.widget.CompoundButton;

/**
 * Whether speed up option checked listener
 */
class AdsBlockSpeedUpListener implements CompoundButton.OnCheckedChangeListener {
    final AdsBlockActivity$$ViewBinder binder;
    final AdsBlockActivity activity;
    AdsBlockSpeedUpListener(AdsBlockActivity$$ViewBinder binder, AdsBlockActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The framework calls this after the toggle has changed, so isChecked is the new state.
        activity.onSwitchAdsBlockSpeedUp(isChecked);
    }
}
