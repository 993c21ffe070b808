package com.tk.browser.bitbrowser.view.format;

import android.content.DialogInterface;

/**
 * Does nothing, so cancelling never reports selectedIndex.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
  final FormatIndexDialog owner;

  CancelClickListener(FormatIndexDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface d, int which) {

  }
}
