/*
 * Reuses recycled rows but sets both the text and the remove button again on every bind, so a row
 * never keeps the listener of a domain it showed before. Removal goes through
 * WhitelistRemoveClickListener, which calls back into this adapter.
 */
package com.tk.browser.bitbrowser.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.WhiteDomain;
import com.tk.browser.bitbrowser.util.FontUtils;

import java.util.List;

/**
 * One row per whitelisted domain. The row layout holds the domain in android.R.id.text1 and a
 * remove button that takes the domain off the whitelist and out of the list shown.
 */
public class WhitelistAdapter extends ArrayAdapter<WhiteDomain> {
    /**
     * Kept because getView inflates the row itself instead of relying on ArrayAdapter's own
     * inflation.
     */
    private final int layoutResId;

    public WhitelistAdapter(Context context, int layoutResId, List<WhiteDomain> list) {
        super(context, layoutResId, list);
        this.layoutResId = layoutResId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        }
        TextView domain = (TextView) view.findViewById(android.R.id.text1);
        domain.setText(getItem(position).getSiteURL());
        FontUtils.applyFont(domain, 0);
        // A new listener on each bind ties the button to the domain now at this position.
        view.findViewById(R.id.whitelist_item_remove).setOnClickListener(new WhitelistRemoveClickListener(this, getItem(position)));
        return view;
    }
}
