/*
 * Click handler that sends a click on WhitelistActivity's back control to that activity's
 * onBackPressed.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

class WhitelistBackClickListener implements View.OnClickListener {
  final WhitelistActivity activity;

  WhitelistBackClickListener(WhitelistActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.onBackPressed();
  }
}
