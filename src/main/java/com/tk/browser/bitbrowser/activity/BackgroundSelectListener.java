package com.tk.browser.bitbrowser.activity;

import com.tk.browser.bitbrowser.database.holder.SearchEngine;
import com.tk.browser.bitbrowser.view.bookmark.OnEngineSelectedListener;
import com.tk.browser.bitbrowser.view.bookmark.SearchEngineDialog;

class BackgroundSelectListener implements OnEngineSelectedListener {
    final BackgroundPickClickListener outer;

    @Override
    public void onEngineSelected(int position) {
        // position indexes the list from getSearchEngines, which is fetched again here. A resource
        // id of 0 leaves the current icon in place.
        SearchEngine engine = (SearchEngine) SearchEngineDialog.getSearchEngines(outer.activity.context).get(position);
        int backgroundId = engine.getIconRes();
        if (backgroundId != 0) {
            outer.activity.searchEngineIcon.setImageResource(backgroundId);
        }
    }

    BackgroundSelectListener(final BackgroundPickClickListener outer) {
        this.outer = outer;
    }
}
