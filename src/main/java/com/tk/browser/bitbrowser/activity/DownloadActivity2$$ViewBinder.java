/*
 * Fills statusText, sizeProgress and parentLayout of a DownloadActivity2 from the source and
 * attaches a click listener to the back button, then returns the unbinder. Every lookup is
 * required, so a missing view throws.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tk.browser.bitbrowser.R;

public class DownloadActivity2$$ViewBinder implements ViewBinder<DownloadActivity2> {
  @Override public Unbinder bind(Finder finder, DownloadActivity2 target, Object source) {
    DownloadActivity2Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sizeText, "field 'statusText'");
    target.statusText = finder.castView(view, R.id.sizeText, "field 'statusText'");
    view = finder.findRequiredView(source, R.id.sizeProgress, "field 'sizeProgress'");
    target.sizeProgress = finder.castView(view, R.id.sizeProgress, "field 'sizeProgress'");
    view = finder.findRequiredView(source, R.id.parentLayout, "field 'parentLayout'");
    target.parentLayout = finder.castView(view, R.id.parentLayout, "field 'parentLayout'");
    view = finder.findRequiredView(source, R.id.imbBack, "method 'onBack'");
    // The back view is kept on the unbinder along with the listener set next, and the description
    // names onBack as the click target.
    unbinder.backView = view;
    view.setOnClickListener(new DownloadActivity2BackListener(this, target));
    return unbinder;
  }

  protected DownloadActivity2Unbinder createUnbinder(DownloadActivity2 target) {
    return new DownloadActivity2Unbinder(target);
  }
}
