/*
 * Handles the add button of WhitelistActivity. The trimmed input is checked in order for
 * emptiness, for domain validity and for an existing whitelist entry; each failure shows its own
 * toast and stops there. A domain that passes is handed to AdBlocker and put at the top of the
 * activity's domain list. The adapter then redraws and the field is cleared.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;
import android.widget.EditText;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.controller.AdBlocker;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.database.WhiteDomain;
import com.tk.browser.bitbrowser.media.BrowserDataCleaner;
import com.tk.browser.bitbrowser.util.ToastWrapper;

class AddWhitelistClickListener implements View.OnClickListener {
  final EditText input;
  final WhitelistActivity activity;

  AddWhitelistClickListener(WhitelistActivity activity, EditText input) {
    this.activity = activity;
    this.input = input;
  }

  @Override public void onClick(View v) {
    String input_domain = input.getText().toString().trim();
    if (input_domain.isEmpty()) {
      ToastWrapper.show(activity, R.string.toast_input_empty);
    } else if (!BrowserDataCleaner.isValidDomain(input_domain)) {
      ToastWrapper.show(activity, R.string.toast_invalid_domain);
    } else if (RealmDatabase.getInstance().isWhiteDomainExisting(input_domain)) {
      ToastWrapper.show(activity, R.string.toast_domain_already_exists);
    } else {
      AdBlocker.getInstance(activity).addSite(input_domain.trim());
      // Index 0 makes the new domain the first row shown once notifyDataSetChanged redraws the
      // list.
      activity.domains.add(0, new WhiteDomain(input_domain.trim()));
      activity.adapter.notifyDataSetChanged();

      ToastWrapper.show(activity, R.string.toast_add_whitelist_successful);
      // The field is cleared only on success, so rejected input stays in place for correction.
      input.setText("");
    }
  }

}
