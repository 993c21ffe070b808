/*
 * Fills each bound field of a FileTransferActivity by looking up its id in the given source and
 * casting the view to the field's type, then returns the unbinder that createUnbinder made.
 */
package com.tk.browser.bitbrowser.activity.wifitransfer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tk.browser.bitbrowser.R;

/**
 * Binds FileTransferActivity's views. Every view is required, and a missing id fails with the
 * quoted field name in the message. No listener is set here: the settings button gets its menu in
 * onCreate.
 */
public class FileTransferActivity$$ViewBinder implements ViewBinder<FileTransferActivity> {
  @Override
  public Unbinder bind(Finder finder, FileTransferActivity target, Object source) {
    // Made before any lookup; if a lookup throws, the exception leaves bind and no unbinder
    // reaches the caller.
    FileTransferActivityUnbinder unbinder = createUnbinder(target);
    // findRequiredView looks up the id in source, and castView casts the result to the field's
    // type, using the same id and quoted name in its error message. The eight lines do not depend
    // on one another, but a throw keeps the fields set before it and leaves those after it unset.
    target.btnSetting = finder.castView(finder.findRequiredView(source, R.id.btnSetting, "field 'btnSetting'"), R.id.btnSetting, "field 'btnSetting'");
    target.foundDevice = finder.castView(finder.findRequiredView(source, R.id.foundDevice, "field 'foundDevice'"), R.id.foundDevice, "field 'foundDevice'");
    target.rippleBackground = finder.castView(finder.findRequiredView(source, R.id.rippleBackground, "field 'rippleBackground'"), R.id.rippleBackground, "field 'rippleBackground'");
    target.rippleBackground2 = finder.castView(finder.findRequiredView(source, R.id.rippleBackground2, "field 'rippleBackground2'"), R.id.rippleBackground2, "field 'rippleBackground2'");
    target.parentLayout = finder.castView(finder.findRequiredView(source, R.id.parentLayout, "field 'parentLayout'"), R.id.parentLayout, "field 'parentLayout'");
    target.titleText = finder.castView(finder.findRequiredView(source, R.id.titleText, "field 'titleText'"), R.id.titleText, "field 'titleText'");
    target.introductionText = finder.castView(finder.findRequiredView(source, R.id.introductionText, "field 'introductionText'"), R.id.introductionText, "field 'introductionText'");
    target.ipAddress = finder.castView(finder.findRequiredView(source, R.id.ipAddress, "field 'ipAddress'"), R.id.ipAddress, "field 'ipAddress'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can supply its own unbinder.
   */
  protected FileTransferActivityUnbinder createUnbinder(FileTransferActivity target) {
    // Gets the target, so it works on the same activity whose fields bind just set.
    return new FileTransferActivityUnbinder(target);
  }
}
