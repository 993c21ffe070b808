/*
 * Adapts TextWatcher to HistoryActivitya. Only afterTextChanged does any work: it forwards the
 * edited Editable to the activity's onTextChanged, so the activity gets the text once an edit is
 * done, not the changed ranges.
 */
package com.tk.browser.bitbrowser.activity;

import android.text.Editable;
import android.text.TextWatcher;

import butterknife.internal.Finder;

/**
 * Sends the search box's text to onTextChanged after every edit. The binder and finder
 * references are kept but unused.
 */
class TextChangedListener implements TextWatcher {

    final HistoryActivitya activity;
    final HistoryActivitya$$ViewBinder binder;
    final Finder finder;

    TextChangedListener(HistoryActivitya$$ViewBinder binder, HistoryActivitya activity, Finder finder) {
        this.binder = binder;
        this.activity = activity;
        this.finder = finder;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every edit, so the activity always sees the complete current text of the box.
        activity.onTextChanged(editable);
    }
}
