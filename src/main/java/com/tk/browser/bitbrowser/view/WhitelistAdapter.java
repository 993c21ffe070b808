package com.tk.browser.bitbrowser.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tk.browser.bitbrowser.database.WhiteDomain;

import java.util.List;

/**
 * Whitelist rows: one text row a domain. The list is shared with the screen, which adds to it and
 * then calls notifyDataSetChanged.
 */
public class WhitelistAdapter extends ArrayAdapter {

    public WhitelistAdapter(Context context, int layoutRes, List domains) {
        super(context, layoutRes, domains);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(((WhiteDomain) getItem(position)).getSiteURL());
        return view;
    }
}
