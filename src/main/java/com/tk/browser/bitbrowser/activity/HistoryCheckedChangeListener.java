/*
 * Relays every change of a compound button to HistoryActivitya.onChecked with the new state.
 * Unlike the click listeners here it is not debounced, so each toggle is delivered.
 */
package com.tk.browser.bitbrowser.activity;

import android.widget.CompoundButton;

class HistoryCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final HistoryActivitya activity;
    final HistoryActivitya$$ViewBinder binder;

    HistoryCheckedChangeListener(HistoryActivitya$$ViewBinder binder, HistoryActivitya activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onChecked(isChecked);
    }
}
