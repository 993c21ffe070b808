/*
 * Clears the view fields and the click listener bound on a TKFileTransferSettingActivity. unbind
 * works once: clearViews sets each field to null, then target is dropped so that any later call
 * fails.
 */
package com.tk.browser.bitbrowser.activity.wifitransfer;

import android.view.View;

import butterknife.Unbinder;

public class SettingActivityUnbinder implements Unbinder {
  private TKFileTransferSettingActivity target;

  /**
   * View whose click listener clearViews removes; it has to be assigned before unbind, since
   * clearViews calls it without a null check.
   */
  View clickView;

  protected SettingActivityUnbinder(TKFileTransferSettingActivity target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    // A null target means a second call after the bindings were already cleared.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    clearViews(target);
    target = null;
  }

  protected void clearViews(TKFileTransferSettingActivity target) {
    target.downloadLayout = null;
    target.uploadLayout = null;
    target.renamingLayout = null;
    target.deleteLayout = null;
    target.toastLayout = null;
    target.requirePassLayout = null;
    target.savePassLayout = null;
    target.switchDownload = null;
    target.switchUpload = null;
    target.switchRenaming = null;
    target.switchDelete = null;
    target.switchToast = null;
    target.switchPass = null;
    target.passValue  = null;
    target.fileTransferparentLayout  = null;
    clickView.setOnClickListener(null);
  }
}
