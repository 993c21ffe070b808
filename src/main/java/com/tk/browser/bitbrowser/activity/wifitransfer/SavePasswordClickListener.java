/*
 * Click listener for the save button of the password dialog.
 */
package com.tk.browser.bitbrowser.activity.wifitransfer;

import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tk.browser.bitbrowser.util.AppSettings;

/**
 * Saves the entered password, shows it on the settings row and dismisses the dialog.
 */
class SavePasswordClickListener implements View.OnClickListener {
  final TKFileTransferSettingActivity activity;
  final EditText input;
  final  MaterialDialog dialog;

  SavePasswordClickListener(TKFileTransferSettingActivity activity,  EditText input, MaterialDialog dialog) {
    this.activity = activity;
    this.input = input;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // The text is read twice, once for the stored setting and once for the settings row, so both
    // get the string as it stands at tap time.
    AppSettings.getInstance(this.activity.activity).setPasswordValue(this.input.getText().toString());
    this.activity.passValue.setText(this.input.getText().toString());
    // The dialog is closed last, after the value has been stored and shown.
    this.dialog.dismiss();
  }
}
