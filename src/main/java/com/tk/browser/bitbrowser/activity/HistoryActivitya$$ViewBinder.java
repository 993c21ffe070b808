/*
 * Binds every view of the history layout to its field on a HistoryActivitya and hooks five of them
 * to listeners: the search box, the cancel, clear and back buttons, and the restore-tabs switch.
 * bind resolves each id against source through the Finder and casts it to the field's type. Each
 * view that gets a listener is also stored on the unbinder it returns. createUnbinder supplies
 * that unbinder and, being protected, can be overridden.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tk.browser.bitbrowser.R;

public class HistoryActivitya$$ViewBinder implements ViewBinder<HistoryActivitya> {
    @Override
    public Unbinder bind(Finder finder, HistoryActivitya target, Object source) {
        // The unbinder exists before any lookup so each listener view can be stored on it as soon
        // as it is bound.
        HistoryActivityUnbinder unbinder = createUnbinder(target);
        // findRequiredView throws when the id is absent from source, and castView throws when the
        // view is not of the field's type; the quoted text names the field or method in that
        // error.
        View view = finder.findRequiredView(source, R.id.rootViewHistory, "field 'rootViewHistory'");
        target.rootViewHistory = (LinearLayout) finder.castView(view, R.id.rootViewHistory, "field 'rootViewHistory'");
        view = finder.findRequiredView(source, R.id.listViewSearch, "field 'listViewSearch'");
        target.listViewSearch = (ListView) finder.castView(view, R.id.listViewSearch, "field 'listViewSearch'");
        // The layout id historyListview fills the field expandableList, so the error text names
        // the field, not the id.
        view = finder.findRequiredView(source, R.id.historyListview, "field 'expandableList'");
        target.expandableList = (ExpandableListView) finder.castView(view, R.id.historyListview, "field 'expandableList'");
        view = finder.findRequiredView(source, R.id.autoSearchHistory, "field 'autoSearchHistory' and method 'onTextChanged'");
        target.autoSearchHistory = (AutoCompleteTextView) finder.castView(view, R.id.autoSearchHistory, "field 'autoSearchHistory'");
        // The one view found above fills the field, is kept on the unbinder, and then gets the
        // text watcher.
        unbinder.searchInput = view;
        unbinder.searchWatcher = new TextChangedListener(this,
                target,finder);
        ((TextView) view).addTextChangedListener(unbinder.searchWatcher);

        view = finder.findRequiredView(source, R.id.btnCancelSearch, "field 'btnCancelSearch' and method 'onClickCancelSearch'");
        target.btnCancelSearch = (ImageButton) finder.castView(view, R.id.btnCancelSearch, "field 'btnCancelSearch'");
        unbinder.cancelSearchButton = view;
        view.setOnClickListener(new HistoryCancelSearchListener(this,target));

        view = finder.findRequiredView(source, R.id.imbClearHistory, "field 'imbClearHistory' and method 'onClickClearHistory'");
        target.imbClearHistory = (ImageButton) finder.castView(view, R.id.imbClearHistory, "field 'imbClearHistory'");
        unbinder.clearHistoryButton = view;
        view.setOnClickListener(new HistoryClearHistoryListener(this,target));

        view = finder.findRequiredView(source, R.id.switchRestoreTabs, "field 'switchRestoreTabs' and method 'onChecked'");
        target.switchRestoreTabs = (Switch) finder.castView(view, R.id.switchRestoreTabs, "field 'switchRestoreTabs'");
        unbinder.restoreTabsSwitch = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new HistoryCheckedChangeListener(this,target));

        // This view, the two layouts and the header below only fill fields; none is kept on the
        // unbinder or given a listener.
        view = finder.findRequiredView(source, R.id.whitelist_empty, "field 'whitelist_empty'");
        target.whitelist_empty = (TextView) finder.castView(view, R.id.whitelist_empty, "field 'whitelist_empty'");

        view = finder.findRequiredView(source, R.id.layoutNoHistory, "field 'layoutNoHistory'");
        target.layoutNoHistory = (LinearLayout) finder.castView(view, R.id.layoutNoHistory, "field 'layoutNoHistory'");

        view = finder.findRequiredView(source, R.id.layoutAutoComplete, "field 'layoutAutoComplete'");
        target.layoutAutoComplete = (RelativeLayout) finder.castView(view, R.id.layoutAutoComplete, "field 'layoutAutoComplete'");

        view = finder.findRequiredView(source, R.id.textViewHeader, "field 'titleHeader'");
        target.titleHeader = (TextView) finder.castView(view, R.id.textViewHeader, "field 'titleHeader'");

        // imbBack has no field on the target; it is looked up only to keep it on the unbinder and
        // give it a click listener.
        view = finder.findRequiredView(source, R.id.imbBack, "method 'onBack'");
        unbinder.backButton = view;
        view.setOnClickListener(new HistoryBackListener(this,target));

        return unbinder;
    }

    /**
     * Called once per bind, with the same target bind received.
     */
    protected HistoryActivityUnbinder createUnbinder(HistoryActivitya target) {
        return new HistoryActivityUnbinder(target);
    }
}
