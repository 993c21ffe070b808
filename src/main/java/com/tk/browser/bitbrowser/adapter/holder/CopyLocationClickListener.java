/*
 * Handles the properties dialog's copy-location button. It puts the row's path on the clipboard,
 * shows a confirmation toast and then closes the dialog.
 */
package com.tk.browser.bitbrowser.adapter.holder;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.ui.Layoutelements;
import com.tk.browser.bitbrowser.util.UiUtils;
import com.tk.browser.bitbrowser.util.ToastWrapper;

class CopyLocationClickListener implements View.OnClickListener {

    final ListFileStorageHolder holder;
    final MaterialDialog dialog;
    final Layoutelements layoutelements;

    CopyLocationClickListener(ListFileStorageHolder holder, MaterialDialog dialog, Layoutelements layoutelements) {
        this.holder = holder;
        this.dialog = dialog;
        this.layoutelements = layoutelements;
    }

    @Override
    public void onClick(View v) {
        UiUtils.copyToClipboard(dialog.getContext(), layoutelements.getPath());
        ToastWrapper.show(dialog.getContext(), holder.activity.getString(R.string.copy_successfully));
        // This listener takes the place of the button's default click handling, so it closes the
        // dialog itself.
        dialog.dismiss();
    }
}
