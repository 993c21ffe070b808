/*
 * Undoes the view bindings of an AdsBlockActivity. It detaches the click and checked-change
 * listeners of the views held in this object's fields and nulls the activity's view fields. Those
 * View fields must be filled before unbind runs, since each one is dereferenced. unbind works
 * once: it drops the activity reference, so a second call throws IllegalStateException.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;

public class AdsBlockActivityUnbinder implements Unbinder {
	View imbShare;
	View switchAdsBlockOn;
	View switchAdsBlockSpeedUp;
	View switchAdsBlockNotify;
	View imbBack;
	View layoutAdsBlockOn;
	View layoutAdsBlockSpeedUp;
	View layoutAdsBlockNotify;
	private AdsBlockActivity activity;

	protected AdsBlockActivityUnbinder(AdsBlockActivity activity) {
		this.activity = activity;
	}

	protected void unbindViews(AdsBlockActivity target) {
		imbShare.setOnClickListener(null);
		target.imbShare = null;

		target.tvNumberAdsBlocked = null;
		target.AdsBlockTimeSave = null;
		target.adsBlockCountPopup = null;
		target.adsBlockCountWebsite = null;

		((CompoundButton) switchAdsBlockOn).setOnCheckedChangeListener(null);
		target.SwitchAdsBlockOn = null;
		((CompoundButton) switchAdsBlockSpeedUp).setOnCheckedChangeListener(null);
		target.SwitchAdsBlockSpeedUp = null;
		((CompoundButton) switchAdsBlockNotify).setOnCheckedChangeListener(null);
		target.SwitchAdsBlockNotify = null;

		// The back button and the three layouts only lose their listeners; no activity field is
		// nulled for them.
		imbBack.setOnClickListener(null);

		layoutAdsBlockOn.setOnClickListener(null);

		layoutAdsBlockSpeedUp.setOnClickListener(null);

		layoutAdsBlockNotify.setOnClickListener(null);
	}

	@Override public final void unbind() {
		if (activity == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		unbindViews(activity);
		activity = null;
	}
}
