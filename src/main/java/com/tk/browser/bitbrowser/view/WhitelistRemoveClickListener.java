/*
 * Bound by WhitelistAdapter.getView to one domain object. The click works on that object and not
 * on a position, so changes to the list since binding cannot shift which domain is removed.
 */
package com.tk.browser.bitbrowser.view;

import android.view.View;

import com.tk.browser.bitbrowser.controller.AdBlocker;
import com.tk.browser.bitbrowser.database.WhiteDomain;

class WhitelistRemoveClickListener implements View.OnClickListener {
  final WhitelistAdapter adapter;
  final WhiteDomain domain;

  WhitelistRemoveClickListener(WhitelistAdapter adapter, WhiteDomain domain) {
    this.adapter = adapter;
    this.domain = domain;
  }

  /**
   * Removes the row's domain from the stored whitelist and the ad blocker, then from the list
   * shown, which refreshes the view.
   */
  @Override public void onClick(View v) {
    AdBlocker.getInstance(adapter.getContext()).removeSite(domain.getSiteURL());
    adapter.remove(domain);
  }
}
