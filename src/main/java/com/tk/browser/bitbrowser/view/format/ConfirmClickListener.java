/*
 * Confirm button of the camera selector: it passes the last recorded index to the owner's
 * callback, and it skips the call when no callback is set.
 */
package com.tk.browser.bitbrowser.view.format;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
  final CameraSelectorDialog owner;

  ConfirmClickListener(CameraSelectorDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (owner.callback != null) {
      owner.callback.onCameraSelected(owner.selectedIndex);
    }
  }
}
