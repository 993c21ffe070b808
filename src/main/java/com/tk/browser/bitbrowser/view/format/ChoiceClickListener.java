/*
 * Records the position of the tapped camera in the owner, replacing any earlier pick, until the
 * confirm button reports it.
 */
package com.tk.browser.bitbrowser.view.format;

import android.content.DialogInterface;

class ChoiceClickListener implements DialogInterface.OnClickListener {
  final CameraSelectorDialog owner;

  ChoiceClickListener(CameraSelectorDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    owner.selectedIndex = which;
  }
}
