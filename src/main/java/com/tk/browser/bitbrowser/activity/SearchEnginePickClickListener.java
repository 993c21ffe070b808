/*
 * Opens the search engine picker dialog on click. The dialog gets a SearchEngineSelectListener
 * that updates the engine icon.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import com.tk.browser.bitbrowser.view.bookmark.SearchEngineDialog;

class SearchEnginePickClickListener implements View.OnClickListener {
    final BrowserActivity activity;

    @Override
    public void onClick(View view) {
        SearchEngineDialog dialog = new SearchEngineDialog();
        // A new dialog and a new listener are made on every click. The listener reaches the
        // activity through this object.
        dialog.setListener(new SearchEngineSelectListener(this));
        dialog.show(activity.context);
    }

    SearchEnginePickClickListener(final BrowserActivity activity) {
        this.activity = activity;
    }
}
