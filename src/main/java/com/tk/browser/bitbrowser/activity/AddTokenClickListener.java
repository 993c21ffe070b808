/*
 * Click handler for the token field on TokenActivity. Input that is blank or only whitespace just
 * raises an empty-input toast. Otherwise the trimmed text is saved as the readability token in
 * AppSettings, and a success toast follows.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;
import android.widget.EditText;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.ToastWrapper;

class AddTokenClickListener implements View.OnClickListener {
  final EditText input;
  final TokenActivity activity;

  AddTokenClickListener(TokenActivity activity, EditText input) {
    this.activity = activity;
    this.input = input;
  }

  @Override public void onClick(View v) {
    // Because the text is trimmed before the check, an input of spaces counts as empty.
    if (input.getText().toString().trim().isEmpty()) {
      ToastWrapper.show(activity, R.string.toast_input_empty);
    } else {
      AppSettings.getInstance(activity)
          .setReadabilityToken(input.getText().toString().trim());
      ToastWrapper.show(activity, R.string.toast_add_token_successful);
    }
  }
}
