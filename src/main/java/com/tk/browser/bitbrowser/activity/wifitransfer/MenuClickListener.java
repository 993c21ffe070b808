/*
 * Click listener that opens the file transfer popup menu. The menu is anchored to the stored view
 * rather than the clicked one, and item taps go to a MenuItemClickListener.
 */
package com.tk.browser.bitbrowser.activity.wifitransfer;

import android.view.View;
import android.widget.PopupMenu;

import com.tk.browser.bitbrowser.R;

class MenuClickListener implements View.OnClickListener {
  final FileTransferActivity activity;
  final View anchor;

  MenuClickListener(FileTransferActivity activity, View anchor) {
    this.activity = activity;
    this.anchor = anchor;
  }

  @Override
  public void onClick(View v) {
    PopupMenu popup = new PopupMenu(this.activity, this.anchor);
    // The item handler gets this listener, so it can reach the activity through it.
    popup.setOnMenuItemClickListener(new MenuItemClickListener(this));
    popup.inflate(R.menu.file_transfer_menu);
    popup.show();
  }
}
