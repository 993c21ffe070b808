/*
 * Binds the six view fields of TKTextSizeActivity by id through ButterKnife's Finder. Every lookup
 * is required, so an id missing from the layout fails binding with the quoted field name. castView
 * converts each view to the field's declared type. Field names differ from some ids; for example,
 * sizebar comes from brightbar and textInform1 from textInform.
 */
package com.tk.browser.bitbrowser.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tk.browser.bitbrowser.R;

public class TKTextSizeActivity$$ViewBinder implements ViewBinder<TKTextSizeActivity> {
  @Override
  public Unbinder bind(final Finder finder, final TKTextSizeActivity target, Object source) {
    TextSizeActivityUnbinder unbinder = createUnbinder(target);
    target.imBack = finder.castView(finder.findRequiredView(source, R.id.imbBack, "field 'imBack'"), R.id.imbBack, "field 'imBack'");
    target.sizebar = finder.castView(finder.findRequiredView(source, R.id.brightbar, "field 'sizebar'"), R.id.brightbar, "field 'sizebar'");
    target.txtPerc = finder.castView(finder.findRequiredView(source, R.id.txtPercentage, "field 'txtPerc'"), R.id.txtPercentage, "field 'txtPerc'");
    target.textInform1 = finder.castView(finder.findRequiredView(source, R.id.textInform, "field 'textInform1'"), R.id.textInform, "field 'textInform1'");
    target.parentLayout = finder.castView(finder.findRequiredView(source, R.id.parentLayout, "field 'parentLayout'"), R.id.parentLayout, "field 'parentLayout'");
    target.titleHeader = finder.castView(finder.findRequiredView(source, R.id.textViewHeader, "field 'titleHeader'"), R.id.textViewHeader, "field 'titleHeader'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own unbinder; bind calls it before any
   * view lookup.
   */
  protected TextSizeActivityUnbinder createUnbinder(TKTextSizeActivity target) {
    return new TextSizeActivityUnbinder(target);
  }
}
