/*
 * Forwards each checked-state change of a compound button to AdsBlockActivity.onSwitchAdsBlockOn,
 * passing the new state through unchanged.
 */
package com.tk.browser.bitbrowser.activity;

import android.widget.CompoundButton;

class AdsBlockCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final AdsBlockActivity$$ViewBinder binder;
	final AdsBlockActivity target;

	AdsBlockCheckedListener(AdsBlockActivity$$ViewBinder binder, AdsBlockActivity activity) {
		this.binder = binder;
		target = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		target.onSwitchAdsBlockOn(isChecked);
	}

}
