/*
 * Offers a list of search engines in a dialog. getSearchEngines builds a shared static list once.
 * show binds it to a list view through an adapter and hands clicks to
 * SearchEngineItemClickListener, which saves the chosen engine and notifies the optional listener
 * set by setListener.
 */
package com.tk.browser.bitbrowser.view.bookmark;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ListView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.adapter.SearchEngineAdapter;
import com.tk.browser.bitbrowser.database.holder.SearchEngine;
import com.tk.browser.bitbrowser.util.Logger;

import java.util.LinkedList;
import java.util.List;

public class SearchEngineDialog {

    /**
     * Optional; when null, a selection is still saved but nobody is told.
     */
    OnEngineSelectedListener listener;
    /**
     * Cached across all instances; null until the first getSearchEngines call.
     */
    static List searchEngines = null;

    public static List getSearchEngines(Context context){
        // Built only once, so the labels come from the strings of the first caller's context;
        // later contexts are ignored. Entry order fixes the positions reported on selection.
        if(searchEngines == null){
            searchEngines = new LinkedList();
            searchEngines.add(new SearchEngine(R.drawable.engine_google, context.getString(R.string.setting_summary_search_engine_google), "https://www.google.com/search?q="));
            searchEngines.add(new SearchEngine(R.drawable.engine_bing, context.getString(R.string.setting_summary_search_engine_bing), "http://www.bing.com/search?q="));
            searchEngines.add(new SearchEngine(R.drawable.engine_yahoo, context.getString(R.string.setting_summary_search_engine_yahoo), "http://search.yahoo.com/search;_ylt=A0oG7l7PeB5P3G0AKASl87UF?p="));
            searchEngines.add(new SearchEngine(R.drawable.engine_baidu, context.getString(R.string.setting_summary_search_engine_baidu), "http://www.baidu.com/s?wd="));
            searchEngines.add(new SearchEngine(R.drawable.engine_duckduckgo, context.getString(R.string.setting_summary_search_engine_duckduckgo), "https://duckduckgo.com/?q="));
            searchEngines.add(new SearchEngine(R.drawable.engine_yandex, context.getString(R.string.setting_summary_search_engine_yandex), "https://www.yandex.com/search/?msid="));
            searchEngines.add(new SearchEngine(R.drawable.engine_yahoo_japan, context.getString(R.string.setting_summary_search_engine_yahoo_japan), "http://search.yahoo.co.jp/search;_ylt=A0oG7l7PeB5P3G0AKASl87UF?p="));
        }

        return searchEngines;
    }

    public SearchEngineDialog() {

    }

    public void setListener(OnEngineSelectedListener listener){
        this.listener = listener;
    }

    public void show(Context context){
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_setting_search_engine);

            ListView listView = (ListView) dialog.findViewById(R.id.listViewSearchEngine);
            // The adapter and the click listener read the same list, so a row position is also an
            // index into searchEngines.
            listView.setAdapter(new SearchEngineAdapter(context, getSearchEngines(context)));
            listView.setOnItemClickListener(new SearchEngineItemClickListener(this, context, dialog));

            dialog.show();
        } catch (Exception e) {
            // Any failure while building the dialog is logged and no dialog is shown.
            Logger.logException(e);
        }
    }

}
