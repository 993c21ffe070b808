/*
 * Caches a row's title and icon views, so findViewById runs once per row, when it is inflated.
 */
package com.kennyc.bottomsheet.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kennyc.bottomsheet.R;

public class ViewHolder {
    // title view
    public TextView title;

    // icon view
    public ImageView icon;

    /**
     * Stores itself as the view's tag so getView can get the holder back from a recycled row.
     */
    public ViewHolder(View view) {
        // Both ids must exist in the row layout. A missing one leaves its field null, and getView
        // then fails on it.
        title = (TextView) view.findViewById(R.id.title);
        icon = (ImageView) view.findViewById(R.id.icon);
        view.setTag(this);
    }
}
