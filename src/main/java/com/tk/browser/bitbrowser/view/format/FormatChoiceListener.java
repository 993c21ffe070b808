/*
 * Keeps the dialog's working list of Integer positions in step with the checkboxes.
 */
package com.tk.browser.bitbrowser.view.format;

import android.content.DialogInterface;

class FormatChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    final FormatChoiceDialog owner;

    FormatChoiceListener(FormatChoiceDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        if (isChecked) {
            owner.selectedIndices.add(which);
        } else {
            // indexOf finds where the value sits, and remove(int) deletes that position; passing
            // which straight to remove would delete by position instead of by value.
            if (owner.selectedIndices.contains(which)) {
                owner.selectedIndices.remove(owner.selectedIndices.indexOf(which));
            }
        }
    }
}
