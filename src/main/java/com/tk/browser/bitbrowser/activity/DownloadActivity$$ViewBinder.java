/*
 * Fills the view fields of a DownloadActivity from a source by resource ID, one field per layout
 * view, and returns the unbinder built for that target. Each lookup is required, so under Butter
 * Knife a missing view or one of the wrong type throws, and the quoted field name goes into the
 * error message.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tk.browser.bitbrowser.R;

public class DownloadActivity$$ViewBinder implements ViewBinder<DownloadActivity> {
  @Override public Unbinder bind(Finder finder, DownloadActivity target, Object source) {
    DownloadActivityUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted description names the target field, not the ID, so sizeText lands in statusText
    // and imbBack in imBack.
    view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.sizeProgress, "field 'sizeProgress'");
    target.sizeProgress = finder.castView(view, R.id.sizeProgress, "field 'sizeProgress'");
    view = finder.findRequiredView(source, R.id.sizeText, "field 'statusText'");
    target.statusText = finder.castView(view, R.id.sizeText, "field 'statusText'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.imbBack, "field 'imBack'");
    target.imBack = finder.castView(view, R.id.imbBack, "field 'imBack'");
    view = finder.findRequiredView(source, R.id.imbDownloadSetting, "field 'settingBtn'");
    target.settingBtn = finder.castView(view, R.id.imbDownloadSetting, "field 'settingBtn'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder type.
   */
  protected DownloadActivityUnbinder createUnbinder(DownloadActivity target) {
    return new DownloadActivityUnbinder(target);
  }
}
