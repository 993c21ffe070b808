/*
 * Title listener that reports its bound position as the selected tab, and skips the call when no
 * listener is set.
 */
package com.tk.browser.bitbrowser.adapter;

import android.view.View;

class TabTitleListener implements View.OnClickListener {
    final TabListAdapter adapter;
    final int position;

    TabTitleListener(TabListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onTabSelect(this.position);
        }
    }
}
