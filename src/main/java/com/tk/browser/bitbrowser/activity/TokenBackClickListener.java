/*
 * Click handler that sends a click on TokenActivity's back control to the activity's own
 * onBackPressed.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

class TokenBackClickListener implements View.OnClickListener {
  final TokenActivity activity;

  TokenBackClickListener(TokenActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.onBackPressed();
  }
}
