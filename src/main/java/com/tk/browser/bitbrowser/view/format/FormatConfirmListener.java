/*
 * OK button of the format dialog: it hands the edited list of checked positions to the callback,
 * and it skips the call when none is set.
 */
package com.tk.browser.bitbrowser.view.format;

import android.content.DialogInterface;

class FormatConfirmListener implements DialogInterface.OnClickListener {

    final FormatChoiceDialog owner;

    FormatConfirmListener(FormatChoiceDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.callback != null) {
            owner.callback.onFormatsSelected(owner.selectedIndices);
        }
    }
}
