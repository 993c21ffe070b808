/*
 * Callback from the search engine dialog. It reaches BrowserActivity through the
 * SearchEnginePickClickListener that created it.
 */
package com.tk.browser.bitbrowser.activity;

import com.tk.browser.bitbrowser.database.holder.SearchEngine;
import com.tk.browser.bitbrowser.view.bookmark.OnEngineSelectedListener;
import com.tk.browser.bitbrowser.view.bookmark.SearchEngineDialog;

class SearchEngineSelectListener implements OnEngineSelectedListener {
    final SearchEnginePickClickListener outer;

    @Override
    public void onEngineSelected(int position) {
        // position indexes the list from getSearchEngines, which is fetched again here. A resource
        // id of 0 leaves the current icon in place.
        SearchEngine engine = (SearchEngine) SearchEngineDialog.getSearchEngines(outer.activity.context).get(position);
        int iconRes = engine.getIconRes();
        if (iconRes != 0) {
            // Only the icon view is updated in this method.
            outer.activity.searchEngineIcon.setImageResource(iconRes);
        }
    }

    SearchEngineSelectListener(final SearchEnginePickClickListener outer) {
        this.outer = outer;
    }
}
