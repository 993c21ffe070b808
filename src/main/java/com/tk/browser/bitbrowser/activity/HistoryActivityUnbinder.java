/*
 * Undoes HistoryActivitya's view bindings. It removes the listeners attached to the search input,
 * the cancel-search and clear-history buttons, the restore-tabs switch and the back button, and
 * nulls each bound view field on the target. unbind may run only once, after which it forgets the
 * target.
 */
package com.tk.browser.bitbrowser.activity;

import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;

public class HistoryActivityUnbinder implements Unbinder {

    /**
     * Null after unbind, so a second unbind sees null and throws IllegalStateException.
     */
    private HistoryActivitya target;

    /**
     * These held views must all be non-null when unbind runs, since unbindViews dereferences each
     * one without checks.
     */
    View searchInput;
    View backButton;
    View cancelSearchButton;
    View clearHistoryButton;
    View restoreTabsSwitch;
    /** The watcher bound to searchInput, removed again on unbind. */
    TextWatcher searchWatcher;

    protected HistoryActivityUnbinder(HistoryActivitya target) {
        this.target = target;
    }

    protected void unbindViews(HistoryActivitya target) {

        target.rootViewHistory = null;
        target.listViewSearch = null;
        target.expandableList = null;

        ((TextView) searchInput).removeTextChangedListener(searchWatcher);
        target.autoSearchHistory = null;
        cancelSearchButton.setOnClickListener(null);
        target.btnCancelSearch = null;
        clearHistoryButton.setOnClickListener(null);
        target.imbClearHistory = null;
        ((CompoundButton) restoreTabsSwitch).setOnCheckedChangeListener(null);
        target.switchRestoreTabs = null;
        target.whitelist_empty = null;
        target.layoutNoHistory = null;
        target.layoutAutoComplete = null;
        target.titleHeader = null;
        backButton.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);
        target = null;
    }
}
