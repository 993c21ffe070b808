/*
 * Leaves inflating, recycling and setting each string's text to ArrayAdapter, and only restyles
 * the row it returns.
 */
package com.tk.browser.bitbrowser.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.tk.browser.bitbrowser.util.FontUtils;

import java.util.List;

/**
 * List of text rows for the option dialogs. The row layout's root must be a TextView; each row
 * gets the app's regular font.
 */
public class TextItemAdapter extends ArrayAdapter<String> {

    public TextItemAdapter(Context context, int layoutResId, List<String> list) {
        super(context, layoutResId, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter treats the row as a TextView here, which is why the layout root must be
        // one.
        View view = super.getView(position, convertView, parent);
        // Applied on every call, so recycled rows get the font too.
        FontUtils.applyFont(view, 0);
        return view;
    }
}
