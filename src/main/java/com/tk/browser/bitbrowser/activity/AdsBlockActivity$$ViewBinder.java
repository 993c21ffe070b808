/*
 * Connects AdsBlockActivity to its layout: bind looks up each required view in source by id, casts
 * it into the matching field of the activity, and attaches listeners that pass clicks and switch
 * changes to the activity's handler methods. Every view that gets a listener is also stored in the
 * unbinder made by createUnbinder, which bind returns. The three switches get both a field and a
 * checked-change handler, while the back button and the three rows only get click handlers.
 */
package com.tk.browser.bitbrowser.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tk.browser.bitbrowser.R;

public class AdsBlockActivity$$ViewBinder implements ViewBinder<AdsBlockActivity> {
  @Override
  public Unbinder bind(Finder finder, final AdsBlockActivity target, Object source) {
    // The unbinder exists before any lookup, so each view with a listener can be stored in it as
    // soon as it is found.
    AdsBlockActivityUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from source, using the description string in
    // its message, and castView throws when the view has another type, so a layout mismatch fails
    // here at bind time.
    view = finder.findRequiredView(source, R.id.imbShare, "field 'imbShare' and method 'onImbShare'");
    target.imbShare = finder.castView(view, R.id.imbShare, "field 'imbShare'");
    unbinder.imbShare = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables it
    // after a handled click, so a fast double tap calls onImbShare once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImbShare();
      }
    });
    // Views that only display values get a field but no listener, and they are not kept in the
    // unbinder.
    target.tvNumberAdsBlocked = finder.castView(finder.findRequiredView(source, R.id.tvNumberAdsBlocked, "field 'tvNumberAdsBlocked'"), R.id.tvNumberAdsBlocked, "field 'tvNumberAdsBlocked'");
    target.AdsBlockTimeSave = finder.castView(finder.findRequiredView(source, R.id.AdsBlockTimeSave, "field 'AdsBlockTimeSave'"), R.id.AdsBlockTimeSave, "field 'AdsBlockTimeSave'");
    target.adsBlockCountPopup = finder.castView(finder.findRequiredView(source, R.id.adsBlockCountPopup, "field 'adsBlockCountPopup'"), R.id.adsBlockCountPopup, "field 'adsBlockCountPopup'");
    target.adsBlockCountWebsite = finder.castView(finder.findRequiredView(source, R.id.adsBlockCountWebsite, "field 'adsBlockCountWebsite'"), R.id.adsBlockCountWebsite, "field 'adsBlockCountWebsite'");
    view = finder.findRequiredView(source, R.id.SwitchAdsBlockOn, "field 'SwitchAdsBlockOn' and method 'onSwitchAdsBlockOn'");
    target.SwitchAdsBlockOn = finder.castView(view, R.id.SwitchAdsBlockOn, "field 'SwitchAdsBlockOn'");
    // p1 is the new checked state and goes straight to the handler; a setChecked call that changes
    // the state reaches the handler too.
    unbinder.switchAdsBlockOn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchAdsBlockOn(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.SwitchAdsBlockSpeedUp, "field 'SwitchAdsBlockSpeedUp' and method 'onSwitchAdsBlockSpeedUp'");
    target.SwitchAdsBlockSpeedUp = finder.castView(view, R.id.SwitchAdsBlockSpeedUp, "field 'SwitchAdsBlockSpeedUp'");
    unbinder.switchAdsBlockSpeedUp = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchAdsBlockSpeedUp(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.SwitchAdsBlockNotify, "field 'SwitchAdsBlockNotify' and method 'onSwitchAdsBlockNotify'");
    target.SwitchAdsBlockNotify = finder.castView(view, R.id.SwitchAdsBlockNotify, "field 'SwitchAdsBlockNotify'");
    unbinder.switchAdsBlockNotify = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchAdsBlockNotify(p1);
      }
    });
    // This id has no field on the activity, so only the click handler is attached.
    view = finder.findRequiredView(source, R.id.imbBack, "method 'onBack'");
    unbinder.imbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.RlAdsBlockOn, "method 'onRlAdsBlockOn'");
    unbinder.layoutAdsBlockOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlAdsBlockOn();
      }
    });
    view = finder.findRequiredView(source, R.id.RlAdsBlockSpeedUp, "method 'onRlAdsBlockSpeedUp'");
    unbinder.layoutAdsBlockSpeedUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlAdsBlockSpeedUp();
      }
    });
    view = finder.findRequiredView(source, R.id.RlAdsBlockNotify, "method 'onRlAdsBlockNotify'");
    unbinder.layoutAdsBlockNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlAdsBlockNotify();
      }
    });
    return unbinder;
  }

  /**
   * bind gets its unbinder only through this method, so overriding it changes the object bind
   * fills and returns.
   */
  protected AdsBlockActivityUnbinder createUnbinder(AdsBlockActivity target) {
    return new AdsBlockActivityUnbinder(target);
  }
}
