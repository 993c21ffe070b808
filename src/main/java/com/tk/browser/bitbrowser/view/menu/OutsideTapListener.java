/*
 * Dismisses the MenuDialog whenever the view this is set on is clicked, whatever that view is.
 */
package com.tk.browser.bitbrowser.view.menu;

import android.view.View;

/**
 * Closes the MenuDialog on a tap beside its grid.
 */
class OutsideTapListener implements View.OnClickListener {
    final MenuDialog dialog;

    OutsideTapListener(MenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
