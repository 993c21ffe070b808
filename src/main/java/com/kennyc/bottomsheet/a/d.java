package com.kennyc.bottomsheet.a;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kennyc.bottomsheet.R;

public class d {
    // title view
    public TextView a;

    // icon view
    public ImageView b;

    /**
     * Stores itself as the view's tag so getView can get the holder back from a recycled row.
     */
    public d(View view) {
        a = (TextView) view.findViewById(R.id.title);
        b = (ImageView) view.findViewById(R.id.icon);
        view.setTag(this);
    }
}
