/*
 * Holds the title, subtitle and check box views of one row.
 */
package com.tk.browser.bitbrowser.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class TextCheckHolder {
    TextView title;
    TextView subtitle;
    CheckBox checkBox;
}
