/*
 * Wires TKFileTransferSettingActivity to its inflated layout through ButterKnife. bind looks up
 * each required view by id, casts it into the matching activity field, and attaches the
 * back-button click handler. The untyped bind overload casts the target and delegates to the typed
 * one. createUnbinder supplies the returned Unbinder, which also keeps the back button view.
 */
package com.tk.browser.bitbrowser.activity.wifitransfer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tk.browser.bitbrowser.R;

public class TKFileTransferSettingActivity$$ViewBinder implements ViewBinder {
  public Unbinder bind(Finder finder, TKFileTransferSettingActivity target, Object source) {
    // The unbinder is created first so the back button view can be stored on it before bind
    // returns.
    SettingActivityUnbinder unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description when the id is absent, and castView casts
    // to the field's type. A layout missing any of these ids, or holding a different widget type
    // under one, stops binding at that line.
    target.downloadLayout = finder.castView(finder.findRequiredView(source, R.id.RlDownload, "field 'downloadLayout'"), R.id.RlDownload, "field 'downloadLayout'");
    target.uploadLayout = finder.castView(finder.findRequiredView(source, R.id.RlUpload, "field 'uploadLayout'"), R.id.RlUpload, "field 'uploadLayout'");
    target.renamingLayout = finder.castView(finder.findRequiredView(source, R.id.RlRenaming, "field 'renamingLayout'"), R.id.RlRenaming, "field 'renamingLayout'");
    target.deleteLayout = finder.castView(finder.findRequiredView(source, R.id.RlDeletition, "field 'deleteLayout'"), R.id.RlDeletition, "field 'deleteLayout'");
    target.toastLayout = finder.castView(finder.findRequiredView(source, R.id.RlReceiveToast, "field 'toastLayout'"), R.id.RlReceiveToast, "field 'toastLayout'");
    target.requirePassLayout = finder.castView(finder.findRequiredView(source, R.id.RlRequirePass, "field 'requirePassLayout'"), R.id.RlRequirePass, "field 'requirePassLayout'");
    target.savePassLayout = finder.castView(finder.findRequiredView(source, R.id.RlSavePass, "field 'savePassLayout'"), R.id.RlSavePass, "field 'savePassLayout'");
    target.switchDownload = finder.castView(finder.findRequiredView(source, R.id.SwitchEnableDownload, "field 'switchDownload'"), R.id.SwitchEnableDownload, "field 'switchDownload'");
    target.switchUpload = finder.castView(finder.findRequiredView(source, R.id.SwitchEnableUpload, "field 'switchUpload'"), R.id.SwitchEnableUpload, "field 'switchUpload'");
    target.switchRenaming = finder.castView(finder.findRequiredView(source, R.id.SwitchEnableRenaming, "field 'switchRenaming'"), R.id.SwitchEnableRenaming, "field 'switchRenaming'");
    target.switchDelete = finder.castView(finder.findRequiredView(source, R.id.SwitchEnableDeletion, "field 'switchDelete'"), R.id.SwitchEnableDeletion, "field 'switchDelete'");
    target.switchToast = finder.castView(finder.findRequiredView(source, R.id.SwitchEnableReceiveToast, "field 'switchToast'"), R.id.SwitchEnableReceiveToast, "field 'switchToast'");
    target.switchPass = finder.castView(finder.findRequiredView(source, R.id.SwitchEnablePass, "field 'switchPass'"), R.id.SwitchEnablePass, "field 'switchPass'");
    // The field passValue takes its view from R.id.titleSavePass.
    target.passValue = finder.castView(finder.findRequiredView(source, R.id.titleSavePass, "field 'passValue'"), R.id.titleSavePass, "field 'passValue'");
    target.fileTransferparentLayout = finder.castView(finder.findRequiredView(source, R.id.fileTransferparentLayout, "field 'fileTransferparentLayout'"), R.id.fileTransferparentLayout, "field 'fileTransferparentLayout'");
    View view;
    // The back button is looked up but kept in no activity field, only on the unbinder. Its
    // listener receives both this binder and the activity.
    view = finder.findRequiredView(source, R.id.imbBack, "method 'onBack'");
    unbinder.clickView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    return unbinder;
  }

  /**
   * Entry point with an untyped target. A target that is not a TKFileTransferSettingActivity
   * throws ClassCastException here.
   */
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bind(finder, (TKFileTransferSettingActivity) target, source);
  }

  /**
   * Protected so a subclass can return its own SettingActivityUnbinder; bind calls it before any
   * view lookup.
   */
  protected SettingActivityUnbinder createUnbinder(TKFileTransferSettingActivity target) {
    return new SettingActivityUnbinder(target);
  }
}
