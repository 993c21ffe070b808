package com.tk.browser.bitbrowser.activity;

import android.view.View;

import com.tk.browser.bitbrowser.view.bookmark.SearchEngineDialog;

class BackgroundPickClickListener implements View.OnClickListener {
    final BrowserActivity activity;

    @Override
    public void onClick(View view) {
        SearchEngineDialog dialog = new SearchEngineDialog();
        dialog.setListener(new BackgroundSelectListener(this));
        dialog.show(activity.context);
    }

    BackgroundPickClickListener(final BrowserActivity activity) {
        this.activity = activity;
    }
}
