/*
 * Binds SettingsActivity's back button. The imbBack view is looked up and kept on the returned
 * unbinder, and it gets a SettingsBackListener holding this binder and the activity.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tk.browser.bitbrowser.R;

public class SettingsActivity$$ViewBinder implements ViewBinder<SettingsActivity> {
  @Override
  public Unbinder bind(Finder finder, final SettingsActivity target, Object source) {
    SettingsActivityUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.imbBack, "method 'onBack'");
    unbinder.backButton = view;
    view.setOnClickListener(new SettingsBackListener(this, target));
    return unbinder;
  }

  protected SettingsActivityUnbinder createUnbinder(SettingsActivity target) {
    return new SettingsActivityUnbinder(target);
  }
}
