/*
 * Wires QRScannerActivity's views and clicks once its layout is set. Three views are looked up and
 * cast into the activity's fields, and three buttons get click listeners that each receive this
 * binder and the activity. Each button view is also stored on the unbinder that bind returns. The
 * description strings only name the field or method in the error a missing view raises.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tk.browser.bitbrowser.R;

public class QRScannerActivity$$ViewBinder implements ViewBinder<QRScannerActivity> {
  @Override
  public Unbinder bind(Finder finder, final QRScannerActivity target, Object source) {
    QRScannerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rootViewQRCode, "field 'rootViewQRCode'");
    target.rootViewQRCode = finder.castView(view, R.id.rootViewQRCode, "field 'rootViewQRCode'");
    view = finder.findRequiredView(source, R.id.ScannerResult, "field 'ScannerResult'");
    target.ScannerResult = finder.castView(view, R.id.ScannerResult, "field 'ScannerResult'");
    view = finder.findRequiredView(source, R.id.textViewScanResult, "field 'textViewScanResult'");
    target.textViewScanResult = finder.castView(view, R.id.textViewScanResult, "field 'textViewScanResult'");
    view = finder.findRequiredView(source, R.id.buttonScanCancel, "method 'onButtonScanCancel'");
    unbinder.cancelButton = view;
    view.setOnClickListener(new QRScannerCancelListener(this, target));
    view = finder.findRequiredView(source, R.id.buttonShare, "method 'onButtonShare'");
    unbinder.shareButton = view;
    view.setOnClickListener(new QRScannerShareListener(this, target));
    view = finder.findRequiredView(source, R.id.buttonScanNew, "method 'onButtonScanNew'");
    unbinder.scanNewButton = view;
    view.setOnClickListener(new QRScannerScanNewListener(this, target));
    return unbinder;
  }

  /**
   * Being protected, this can be overridden to return an unbinder subclass, and bind then stores
   * the buttons on that object.
   */
  protected QRScannerUnbinder createUnbinder(QRScannerActivity target) {
    return new QRScannerUnbinder(target);
  }
}
