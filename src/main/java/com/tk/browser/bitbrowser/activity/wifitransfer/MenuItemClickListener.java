/*
 * Handles file transfer popup menu items. Help calls the activity's showHelp, and setting starts
 * TKFileTransferSettingActivity; both reach the activity through the parent MenuClickListener.
 */
package com.tk.browser.bitbrowser.activity.wifitransfer;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.tk.browser.bitbrowser.R;

class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
  final MenuClickListener parent;

  MenuItemClickListener(MenuClickListener parent) {
    this.parent = parent;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    boolean result = true;

    switch (item.getItemId()) {
      case R.id.help:
        this.parent.activity.showHelp();
        break;
      case R.id.setting:
        Intent intent = new Intent(this.parent.activity, TKFileTransferSettingActivity.class);
        this.parent.activity.startActivity(intent);
        break;
      default:
        // Unknown items return false, so the menu treats the tap as not consumed.
        result = false;
    }

    return result;
  }
}
