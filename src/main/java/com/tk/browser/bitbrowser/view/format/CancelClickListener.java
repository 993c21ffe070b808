/*
 * Negative button of the camera selector; its body is empty, so no selected index is reported.
 */
package com.tk.browser.bitbrowser.view.format;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
  final CameraSelectorDialog owner;

  CancelClickListener(CameraSelectorDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

  }
}
