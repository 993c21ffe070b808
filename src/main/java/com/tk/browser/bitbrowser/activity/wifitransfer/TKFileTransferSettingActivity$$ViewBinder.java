package com.tk.browser.bitbrowser.activity.wifitransfer;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tk.browser.bitbrowser.R;

/**
 * Field binder for TKFileTransferSettingActivity. Every view is looked up as required, so a layout
 * missing any of these ids fails at bind time rather than leaving a null field.
 */
public class TKFileTransferSettingActivity$$ViewBinder implements ViewBinder {
  public Unbinder bind(Finder finder, TKFileTransferSettingActivity target, Object source) {
    SettingActivityUnbinder unbinder = createUnbinder(target);
    // The quoted string names the field. It is used only in the error message when the lookup or
    // cast fails.
    target.downloadLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.RlDownload, "field 'downloadLayout'"), R.id.RlDownload, "field 'downloadLayout'");
    target.uploadLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.RlUpload, "field 'uploadLayout'"), R.id.RlUpload, "field 'uploadLayout'");
    target.renamingLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.RlRenaming, "field 'renamingLayout'"), R.id.RlRenaming, "field 'renamingLayout'");
    target.deleteLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.RlDeletition, "field 'deleteLayout'"), R.id.RlDeletition, "field 'deleteLayout'");
    target.toastLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.RlReceiveToast, "field 'toastLayout'"), R.id.RlReceiveToast, "field 'toastLayout'");
    target.requirePassLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.RlRequirePass, "field 'requirePassLayout'"), R.id.RlRequirePass, "field 'requirePassLayout'");
    target.savePassLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.RlSavePass, "field 'savePassLayout'"), R.id.RlSavePass, "field 'savePassLayout'");
    target.switchDownload = (SwitchCompat)finder.castView((View)finder.findRequiredView(source, R.id.SwitchEnableDownload, "field 'switchDownload'"), R.id.SwitchEnableDownload, "field 'switchDownload'");
    target.switchUpload = (SwitchCompat)finder.castView((View)finder.findRequiredView(source, R.id.SwitchEnableUpload, "field 'switchUpload'"), R.id.SwitchEnableUpload, "field 'switchUpload'");
    target.switchRenaming = (SwitchCompat)finder.castView((View)finder.findRequiredView(source, R.id.SwitchEnableRenaming, "field 'switchRenaming'"), R.id.SwitchEnableRenaming, "field 'switchRenaming'");
    target.switchDelete = (SwitchCompat)finder.castView((View)finder.findRequiredView(source, R.id.SwitchEnableDeletion, "field 'switchDelete'"), R.id.SwitchEnableDeletion, "field 'switchDelete'");
    target.switchToast = (SwitchCompat)finder.castView((View)finder.findRequiredView(source, R.id.SwitchEnableReceiveToast, "field 'switchToast'"), R.id.SwitchEnableReceiveToast, "field 'switchToast'");
    target.switchPass = (SwitchCompat)finder.castView((View)finder.findRequiredView(source, R.id.SwitchEnablePass, "field 'switchPass'"), R.id.SwitchEnablePass, "field 'switchPass'");
    target.passValue = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.titleSavePass, "field 'passValue'"), R.id.titleSavePass, "field 'passValue'");
    target.fileTransferparentLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.fileTransferparentLayout, "field 'fileTransferparentLayout'"), R.id.fileTransferparentLayout, "field 'fileTransferparentLayout'");
    // Only the back button gets a listener here. The row clicks are registered in setupExtras.
    View view;
    view = finder.findRequiredView(source, R.id.imbBack, "method 'onBack'");
    // The unbinder keeps a reference to the view that was given this listener.
    unbinder.clickView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    return unbinder;
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bind(finder, (TKFileTransferSettingActivity) target, source);
  }

  /**
   * Protected, so a subclass can supply its own unbinder.
   */
  protected SettingActivityUnbinder createUnbinder(TKFileTransferSettingActivity target) {
    return new SettingActivityUnbinder(target);
  }
}
