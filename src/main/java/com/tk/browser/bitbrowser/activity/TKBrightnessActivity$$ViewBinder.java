/*
 * Binds TKBrightnessActivity's seek bar and percentage label by id, casting each into the
 * activity's field. It sets no listeners and stores nothing on the returned unbinder.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tk.browser.bitbrowser.R;

public class TKBrightnessActivity$$ViewBinder implements ViewBinder<TKBrightnessActivity> {
  @Override
  public Unbinder bind(Finder finder, TKBrightnessActivity target, Object source) {
    TKBrightnessUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.brightbar, "field 'brightbar'");
    target.brightbar = finder.castView(view, R.id.brightbar, "field 'brightbar'");
    view = finder.findRequiredView(source, R.id.txtPercentage, "field 'txtPerc'");
    target.txtPerc = finder.castView(view, R.id.txtPercentage, "field 'txtPerc'");
    return unbinder;
  }

  protected TKBrightnessUnbinder createUnbinder(TKBrightnessActivity target) {
    return new TKBrightnessUnbinder(target);
  }
}
