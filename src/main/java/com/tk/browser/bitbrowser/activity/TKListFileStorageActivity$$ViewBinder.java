/*
 * ButterKnife-style binder that fills TKListFileStorageActivity's view fields from a layout
 * source. bind first obtains the unbinder from the overridable createUnbinder. It then looks up
 * each view by id through the Finder; a required view that is absent fails binding with the quoted
 * field name. castView converts each view to its field's declared type, except toolbarLayout,
 * which stays a plain View. The same unbinder is returned to the caller.
 */
package com.tk.browser.bitbrowser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tk.browser.bitbrowser.R;

public class TKListFileStorageActivity$$ViewBinder implements ViewBinder<TKListFileStorageActivity> {
  @Override
  public Unbinder bind(final Finder finder, final TKListFileStorageActivity target,
      Object source) {
    ListFileStorageUnbinder unbinder = createUnbinder(target);
    target.listFileRecyclerView = finder.castView(finder.findRequiredView(source, R.id.listFileRecyclerView, "field 'listFileRecyclerView'"), R.id.listFileRecyclerView, "field 'listFileRecyclerView'");
    target.backBtn = finder.castView(finder.findRequiredView(source, R.id.imbBack, "field 'backBtn'"), R.id.imbBack, "field 'backBtn'");
    target.toolbarLayout = finder.findRequiredView(source, R.id.toolbar, "field 'toolbarLayout'");
    target.textInform = finder.castView(finder.findRequiredView(source, R.id.informText, "field 'textInform'"), R.id.informText, "field 'textInform'");
    target.titleText = finder.castView(finder.findRequiredView(source, R.id.titleText, "field 'titleText'"), R.id.titleText, "field 'titleText'");
    target.parentLayout = finder.castView(finder.findRequiredView(source, R.id.parentLayout, "field 'parentLayout'"), R.id.parentLayout, "field 'parentLayout'");
    return unbinder;
  }

  protected ListFileStorageUnbinder createUnbinder(TKListFileStorageActivity target) {
    return new ListFileStorageUnbinder(target);
  }
}
