/*
 * Lists search engines and marks the one currently set in AppSettings. The base ArrayAdapter is
 * built with no items, so count and item lookups are overridden to read the engines list. getView
 * reuses a passed-in row view but looks its children up again on every call, then shows the
 * engine's icon and title. It shows the check button only when the engine's URL matches the stored
 * engine, ignoring case.
 */
package com.tk.browser.bitbrowser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.holder.SearchEngine;
import com.tk.browser.bitbrowser.util.AppSettings;

import java.util.List;

public class SearchEngineAdapter extends ArrayAdapter {
    Context context;
    List engines;
    LayoutInflater inflater;

    public SearchEngineAdapter(Context context, List items) {
        // getView is overridden, so the -1 layout resource is not inflated for rows.
        super(context, -1);
        this.context = context;
        this.engines = items;
        inflater = LayoutInflater.from(context);
    }

    public SearchEngine getSearchEngine(int location) {
        return (SearchEngine) engines.get(location);
    }

    @Override
    public int getCount() {
        return engines.size();
    }

    @Override
    public Object getItem(int location) {
        return getSearchEngine(location);
    }

    @Override
    public final long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View view = convertView;
        // A fresh holder is made on each call and never stored, so the view lookups repeat on
        // every bind.
        SearchEngineHolder holder = new SearchEngineHolder();
        if (view == null) {
            view = inflater.inflate(R.layout.item_search_engine, parent, false);
        }
        SearchEngine row = getSearchEngine(position);
        // The tag holds the SearchEngine, so code that has the row view can get its engine from
        // the tag.
        view.setTag(row);
        holder.layout = (RelativeLayout) view.findViewById(R.id.layoutHolder);
        holder.thumb = (ImageView) view.findViewById(R.id.thumbview);
        holder.title = (TextView) view.findViewById(R.id.title);
        holder.checkButton = (ImageButton) view.findViewById(R.id.btnChecked);
        holder.thumb.setImageResource(row.getIconRes());
        holder.title.setText(row.getTitle());
        // INVISIBLE, unlike GONE, keeps the check button's space, so the layout does not change
        // between checked and unchecked rows.
        if (AppSettings.getInstance(context).getSearchEngine().equalsIgnoreCase(row.getUrl())) {
            holder.checkButton.setVisibility(View.VISIBLE);
        } else {
            holder.checkButton.setVisibility(View.INVISIBLE);
        }
        return view;
    }
}
