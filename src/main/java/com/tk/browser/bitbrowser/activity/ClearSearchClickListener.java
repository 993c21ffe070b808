/*
 * Empties the omnibox on click. setText with an empty string also fires any text-change watchers
 * attached to that field.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
    final BrowserActivity activity;

    ClearSearchClickListener(final BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.omniboxInput.setText("");
    }
}
