/*
 * Forwards a tap on a menu grid cell to the listener held by MenuDialog. With no listener set, the
 * tap is dropped.
 */
package com.tk.browser.bitbrowser.view.menu;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes a tap on the menu grid to the MenuDialog's listener.
 */
class MenuItemTapListener implements AdapterView.OnItemClickListener {
    final MenuDialog dialog;

    MenuItemTapListener(MenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (dialog.listener != null) {
            // The grid's adapter must hold AddOnMenuItem values, or this cast throws.
            dialog.listener.onItemClick((AddOnMenuItem) parent.getItemAtPosition(position), position);
        }
    }
}
