package com.tk.browser.bitbrowser.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;

public class AdsBlockActivityUnbinder implements Unbinder {
	/**
	 * All these views must be set before unbind runs, because unbindViews dereferences each one
	 * without a null check.
	 */
	View shareView;
	View adsBlockOnSwitchView;
	View adsBlockSpeedUpSwitchView;
	View adsBlockNotifySwitchView;
	View backView;
	View countPopupView;
	View speedUpLayoutView;
	View notifyLayoutView;
	private AdsBlockActivity activity;

	protected AdsBlockActivityUnbinder(AdsBlockActivity activity) {
		this.activity = activity;
	}

	/**
	 * Each listener is detached before its target field is cleared, so the views stop calling back
	 * into the activity.
	 */
	protected void unbindViews(AdsBlockActivity target) {
		shareView.setOnClickListener(null);
		target.imbShare = null;

		target.tvNumberAdsBlocked = null;
		target.AdsBlockTimeSave = null;
		target.adsBlockCountPopup = null;
		target.adsBlockCountWebsite = null;

		((CompoundButton) adsBlockOnSwitchView).setOnCheckedChangeListener(null);
		target.SwitchAdsBlockOn = null;
		((CompoundButton) adsBlockSpeedUpSwitchView).setOnCheckedChangeListener(null);
		target.SwitchAdsBlockSpeedUp = null;
		((CompoundButton) adsBlockNotifySwitchView).setOnCheckedChangeListener(null);
		target.SwitchAdsBlockNotify = null;

		backView.setOnClickListener(null);

		countPopupView.setOnClickListener(null);

		speedUpLayoutView.setOnClickListener(null);

		notifyLayoutView.setOnClickListener(null);
	}

	/**
	 * Single use: the activity reference is nulled after the first call, so a repeat call throws.
	 */
	@Override public final void unbind() {
		if (activity == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		unbindViews(activity);
		activity = null;
	}
}
