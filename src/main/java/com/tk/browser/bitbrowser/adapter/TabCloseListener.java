/*
 * Close-button listener that reports its bound position to the tab adapter's listener, and skips
 * the call when none is set.
 */
package com.tk.browser.bitbrowser.adapter;

import android.view.View;

class TabCloseListener implements View.OnClickListener {
    final TabListAdapter adapter;
    final int position;

    TabCloseListener(TabListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onTabClose(this.position);
        }
    }
}
