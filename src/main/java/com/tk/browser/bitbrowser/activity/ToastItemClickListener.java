/*
 * Shows a short toast with the tapped row's zero-based adapter position, for example "Position 0"
 * for the first row; the view and id are ignored.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * Shows the clicked position in a toast
 */
class ToastItemClickListener implements AdapterView.OnItemClickListener {
    final BrowserActivity activity;
    ToastItemClickListener(BrowserActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        Toast.makeText(activity, "Position " + position, Toast.LENGTH_SHORT).show();
    }
}
