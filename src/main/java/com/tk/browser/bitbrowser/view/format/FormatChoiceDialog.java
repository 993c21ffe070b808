/*
 * Shows a multi-choice list of every barcode format the scanner view supports, and reports the
 * checked positions through FormatsCallback when OK is pressed. The dialog keeps its own copy of
 * the selected positions. FormatChoiceListener edits that copy as boxes are toggled, and
 * FormatConfirmListener hands it back. Positions are indexes into ZXingScannerView.ALL_FORMATS, in
 * its iteration order.
 */
package com.tk.browser.bitbrowser.view.format;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.tk.browser.bitbrowser.R;

import java.util.ArrayList;
import java.util.Iterator;

public class FormatChoiceDialog extends DialogFragment {

    ArrayList selectedIndices;
    FormatsCallback callback;

    public static FormatChoiceDialog newInstance(FormatsCallback callback, ArrayList selectedIndices) {
        FormatChoiceDialog dialog = new FormatChoiceDialog();
        if (selectedIndices == null) {
            selectedIndices = new ArrayList();
        }

        // Because of this copy, Cancel leaves the caller's list unchanged; only OK passes the
        // edited copy back.
        dialog.selectedIndices = new ArrayList(selectedIndices);
        dialog.callback = callback;
        return dialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are set in newInstance rather than in arguments, so the instance is retained
        // across configuration changes to keep them.
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fragment rebuilt from saved state has null fields, so in that case the dialog
        // dismisses itself and returns no dialog.
        if (selectedIndices != null && callback != null) {
            String[] choices = new String[me.dm7.barcodescanner.zxing.ZXingScannerView.ALL_FORMATS.size()];
            boolean[] selections = new boolean[me.dm7.barcodescanner.zxing.ZXingScannerView.ALL_FORMATS.size()];
            Iterator iterator = me.dm7.barcodescanner.zxing.ZXingScannerView.ALL_FORMATS.iterator();
            int i = 0;
            while (iterator.hasNext()) {
                choices[i] = ((com.google.zxing.BarcodeFormat) iterator.next()).toString();
                // For example, with selectedIndices [0, 2] and four formats, selections become
                // true, false, true, false; contains compares each entry with the boxed int i.
                if (selectedIndices.contains(i)) {
                    selections[i] = true;
                } else {
                    selections[i] = false;
                }
                i++;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.choose_formats)
                    .setMultiChoiceItems(choices, selections, new FormatChoiceListener(this))
                    .setPositiveButton(R.string.ok_button, new FormatConfirmListener(this))
                    .setNegativeButton(R.string.cancel_button, new FormatCancelListener(this));

            return builder.create();
        } else {
            dismiss();
            return null;
        }

    }
}
