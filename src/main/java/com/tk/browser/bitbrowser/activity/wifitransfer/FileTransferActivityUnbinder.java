/*
 * Clears the view fields bound on a FileTransferActivity. unbind works once: clearViews sets each
 * view field to null, and then the unbinder drops its own target reference.
 */
package com.tk.browser.bitbrowser.activity.wifitransfer;

import butterknife.Unbinder;

public class FileTransferActivityUnbinder implements Unbinder {
  private FileTransferActivity target;

  protected FileTransferActivityUnbinder(FileTransferActivity target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    // A null target means unbind already ran, so a second call fails rather than touching the
    // activity again.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    clearViews(target);
    target = null;
  }

  protected void clearViews(FileTransferActivity target) {
    target.btnSetting = null;
    target.foundDevice = null;
    target.rippleBackground = null;
    target.rippleBackground2 = null;
    target.parentLayout = null;
    target.titleText = null;
    target.introductionText = null;
    target.ipAddress = null;
  }
}
