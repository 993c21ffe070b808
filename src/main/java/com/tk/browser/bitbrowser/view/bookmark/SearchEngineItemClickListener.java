/*
 * Handles a tap on a search engine row: stores that engine's URL as the search engine setting,
 * closes the dialog, then reports the position.
 */
package com.tk.browser.bitbrowser.view.bookmark;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.tk.browser.bitbrowser.database.holder.SearchEngine;
import com.tk.browser.bitbrowser.util.AppSettings;

class SearchEngineItemClickListener implements AdapterView.OnItemClickListener {
    final Context context;
    final Dialog dialog;
    final SearchEngineDialog owner;
    SearchEngineItemClickListener(SearchEngineDialog owner, Context context, Dialog dialog) {
        this.owner = owner;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Reads the static list directly, which show fills through getSearchEngines before the
        // list view exists.
        AppSettings.getInstance(context).setSearchEngine(((SearchEngine) SearchEngineDialog.searchEngines.get(position)).getUrl());
        dialog.dismiss();

        // The owner's listener is optional and is read at click time.
        if(owner.listener != null){
            owner.listener.onEngineSelected(position);
        }
    }
}
