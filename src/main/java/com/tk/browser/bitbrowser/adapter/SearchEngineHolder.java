/*
 * Holds one search engine row's views, filled in again on each SearchEngineAdapter getView call.
 */
package com.tk.browser.bitbrowser.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SearchEngineHolder {
    ImageView thumb;
    TextView title;
    ImageButton checkButton;
    RelativeLayout layout;
}
