/*
 * Holds one tab row's views, filled in on each TabListAdapter getView call.
 */
package com.tk.browser.bitbrowser.adapter;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

class TabHolder {
    RelativeLayout thumb;
    TextView title;
    TextView url;
    ImageButton closeButton;
    RelativeLayout layout;
}
