/*
 * Negative button of the format dialog; its body is empty, so changes to the working list are
 * never reported.
 */
package com.tk.browser.bitbrowser.view.format;

import android.content.DialogInterface;

class FormatCancelListener implements DialogInterface.OnClickListener {

    final FormatChoiceDialog owner;

    FormatCancelListener(FormatChoiceDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
