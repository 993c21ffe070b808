/*
 * Lists browsing history in day groups in an expandable list, filters it into a flat result list
 * as the user types, and finishes with the picked URL as its result. onCreate binds the views,
 * fetches the database and sets context before calling setupExtras, which needs all three to build
 * both adapters, the clear-button animations and the empty-history state. Row taps, bookmark
 * checks and long presses from either adapter come back through the two listener interfaces and
 * lead to finishWithUrl, toggleBookmark or showItemMenu. The search box drives filterHistory,
 * which switches which of the two lists is visible.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.github.ppamorim.dragger.DraggerPosition;
import com.kennyc.bottomsheet.BottomSheet;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.adapter.HistoryEntryListener;
import com.tk.browser.bitbrowser.adapter.HistoryExpandableAdapter;
import com.tk.browser.bitbrowser.adapter.HistoryListAdapter;
import com.tk.browser.bitbrowser.adapter.HistoryListener;
import com.tk.browser.bitbrowser.database.Bookmark;
import com.tk.browser.bitbrowser.database.History;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.database.holder.HistoryGroup;
import com.tk.browser.bitbrowser.media.ShareHelper;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.FontUtils;
import com.tk.browser.bitbrowser.util.Logger;
import com.tk.browser.bitbrowser.util.ToastWrapper;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class HistoryActivitya extends BaseDraggerActivity implements HistoryEntryListener, HistoryListener {
    String searchText;
    /**
     * Flat list of every history entry that filterHistory scans; setupExtras replaces this empty
     * list with the database's full list.
     */
    List allItems = new LinkedList();

    RealmDatabase historyDatabase;
    /**
     * groups and groupItems are parallel: the label at index i heads the entry list at index i,
     * and loadHistoryGroups fills both in the same order.
     */
    List groups = new LinkedList();
    List groupItems = new LinkedList();
    HistoryExpandableAdapter historyAdapter;
    HistoryListAdapter searchAdapter;
    /**
     * This same list instance is handed to searchAdapter, so filterHistory refills it in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    List searchResults = new LinkedList();
    /**
     * Reused for every result, so extras put on it before finishing accumulate on one intent.
     */
    Intent resultIntent = new Intent();
    /**
     * Both are built in setupExtras; a drawable that fails to load or is not a BitmapDrawable ends
     * that block, leaving any animation not yet created as null.
     */
    AnimationDrawable clearAnimation;
    AnimationDrawable clearDialogAnimation;


    /**
     * Created with the activity on the UI thread, so the delayed clear task runs on that thread.
     */
    Handler handler = new Handler();
    Bundle savedInstanceState;
    @BindView(R.id.rootViewHistory) LinearLayout rootViewHistory;
    @BindView(R.id.listViewSearch) ListView listViewSearch;
    @BindView(R.id.historyListview) ExpandableListView expandableList;
    @BindView(R.id.switchRestoreTabs) Switch switchRestoreTabs;
    @BindView(R.id.textViewHeader) TextView titleHeader;
    @BindView(R.id.autoSearchHistory) AutoCompleteTextView autoSearchHistory;
    @BindView(R.id.imbClearHistory) ImageButton imbClearHistory;
    @BindView(R.id.btnCancelSearch) ImageButton btnCancelSearch;
    @BindView(R.id.whitelist_empty) TextView whitelist_empty;
    @BindView(R.id.layoutNoHistory) LinearLayout layoutNoHistory;
    @BindView(R.id.layoutAutoComplete) RelativeLayout layoutAutoComplete;

    private void filterHistory(String keyword) {
        // A null or empty keyword brings back the grouped list.
        if (keyword != null && keyword.length() > 0) {
            searchResults.clear();
            // Matching is case-sensitive and checks the title first, then the URL; the else-if
            // adds an entry matching both only once. For keyword "wiki", an entry titled "Wiki"
            // with URL "en.wikipedia.org" is added once, through its URL.
            for (int i = 0; i < allItems.size(); i++) {
                History item = (History) allItems.get(i);
                if (item.getTitle().contains(keyword))
                    searchResults.add(item);
                else if (item.getSiteURL().contains(keyword))
                    searchResults.add(item);
            }

            // With no match, only the result list is hidden; the grouped list keeps its current
            // visibility, so after an earlier match it stays hidden.
            if (searchResults.size() > 0) {
                listViewSearch.setVisibility(View.VISIBLE);
                expandableList.setVisibility(View.GONE);
                searchAdapter.notifyDataSetChanged();
            } else {
                listViewSearch.setVisibility(View.GONE);
            }
        } else {
            expandableList.setVisibility(View.VISIBLE);
            listViewSearch.setVisibility(View.GONE);
        }
    }

    /**
     * The caller reads the result from the "URL" and "NEW_TAB" extras. Row taps pass false for
     * NEW_TAB, the item menu's open passes true.
     */
    void finishWithUrl(String url, boolean newTab) {
        resultIntent.putExtra("URL", url);
        resultIntent.putExtra("NEW_TAB", newTab);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void toggleBookmark(History item, boolean checked) {
        // The history row's flag is updated first in both branches, and the bookmark store is then
        // changed to match.
        historyDatabase.setHistoryBookmarked(item, checked);
        if (checked) {
            // The bookmark copies the entry's title and URL, is deletable and not deleted, takes
            // the current time, and gets the fixed parent, parent-name and type values below.
            Bookmark bookmark = new Bookmark();
            bookmark.setTitle(item.getTitle());
            bookmark.setDeleted(false);
            bookmark.setParentId(0);
            bookmark.setType(0);
            bookmark.setParentName("HOME");
            bookmark.setDeleteable(true);
            bookmark.setSiteURI(item.getSiteURL());
            bookmark.setLastModifiedDate(Calendar.getInstance().getTime());
            historyDatabase.updateBookmark(bookmark);
            ToastWrapper.show(context, R.string.toast_add_bookmark_successful);
        } else {
            historyDatabase.removeBookmark(item.getSiteURL(), true);
            ToastWrapper.show(context, R.string.toast_delete_bookmark_successful);
        }
    }

    private void showItemMenu(History item) {
        // The sheet is titled with the entry's title, and its listener receives the entry so a
        // menu choice can act on it.
        BottomSheet.Builder bottomSheet = new BottomSheet.Builder(context);
        bottomSheet.setSheet(R.menu.history_item_menu)
                .setTitle(item.getTitle())
                .setListener(new HistoryBottomSheetListener(this, item))
                .show();
    }

    final void initExpandableList() {
        // The lists are filled before the adapter is built, since the adapter is given these same
        // list instances.
        loadHistoryGroups();
        historyAdapter = new HistoryExpandableAdapter(groups, groupItems);
        historyAdapter.setListener(this);
        historyAdapter.attach((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE), this);
        expandableList.setAdapter(historyAdapter);
        // Only the today group is expanded, and only if it exists; because loadHistoryGroups skips
        // empty buckets, group 0 is today exactly when today has entries.
        if (groups.size() > 0) {
            if (((HistoryGroup) groups.get(0)).getValue().equalsIgnoreCase(getString(R.string.history_group_today)))
                expandableList.expandGroup(0);
        }
    }

    public void showClearHistoryDialog(Context context) {
        try {
            Dialog dDialog = new Dialog(context);
            dDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dDialog.setContentView(R.layout.dialog_clear_history);

            // From here the clear button shows the dialog animation, but this method does not
            // start it.
            imbClearHistory.setImageDrawable(clearDialogAnimation);

            Button buttonCancel = (Button) dDialog.findViewById(R.id.buttonCancel);
            buttonCancel.setOnClickListener(new HistoryDismissDialogListener(this,dDialog));
            Button buttonOk = (Button) dDialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new HistoryClearAllListener(this,dDialog));

            dDialog.setOnDismissListener(new HistoryDismissListener(this));
            TextView dialogMessage = (TextView) dDialog.findViewById(R.id.dialogMessage);
            dialogMessage.setText(R.string.history_clear_history);
            RelativeLayout rLayout = (RelativeLayout) dDialog.findViewById(R.id.rootViewDialog);
            FontUtils.applyFontToGroup(rLayout, 0);

            dDialog.show();
        } catch (Exception e) {
            // Any exception while building the dialog is printed, and the dialog is not shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onEntryClicked(History item) {
        // The click callbacks of both interfaces behave the same, finishing with newTab false
        // whichever list the row came from.
        finishWithUrl(item.getSiteURL(), false);
    }

    @Override
    public void onEntryChecked(History item, boolean checked) {
        toggleBookmark(item, checked);
    }

    @Override
    public void onEntryClick(History item) {
        finishWithUrl(item.getSiteURL(), false);
    }

    @Override
    public void onEntryToggle(History item, boolean checked) {
        toggleBookmark(item, checked);
    }

    @Override
    public void onEntryLongClicked(History item) {
        showItemMenu(item);
    }

    @Override
    protected void setupExtras() {
        super.setupExtras();

        expandableList.setDividerHeight(2);
        expandableList.setGroupIndicator(null);
        expandableList.setClickable(true);

        initExpandableList();

        allItems = historyDatabase.getAllHistory();

        searchAdapter = new HistoryListAdapter(context, searchResults);
        searchAdapter.setListener(this);
        // Looks up the id that ButterKnife already bound and replaces the field with that view.
        listViewSearch = (ListView) findViewById(R.id.listViewSearch);
        listViewSearch.setVisibility(View.GONE);
        listViewSearch.setAdapter(searchAdapter);

        // Suggestions start after one typed character.
        autoSearchHistory.setThreshold(1);
        // setChecked fires the switch's change listener, already attached by ButterKnife.bind in
        // onCreate, whenever the state actually changes.
        switchRestoreTabs.setChecked(AppSettings.getInstance(context).isRestoreTab());

        try {
            BitmapDrawable clearImg0 = (BitmapDrawable) getResources().getDrawable(R.drawable.tk_clear_0);
            BitmapDrawable clearImg1 = (BitmapDrawable) getResources().getDrawable(R.drawable.tk_clear_1);
            BitmapDrawable clearImg2 = (BitmapDrawable) getResources().getDrawable(R.drawable.tk_clear_2);
            BitmapDrawable clearImg3 = (BitmapDrawable) getResources().getDrawable(R.drawable.tk_clear_3);
            BitmapDrawable clearDialogImg0 = (BitmapDrawable) getResources().getDrawable(R.drawable.tk_clear_4);
            BitmapDrawable clearDialogImg1 = (BitmapDrawable) getResources().getDrawable(R.drawable.tk_clear_5);
            clearAnimation = new AnimationDrawable();
            // Four 150 ms frames make a 600 ms one-shot run, matching the delay that
            // onClickClearHistory waits before posting the dialog task.
            clearAnimation.addFrame(clearImg0, 150);
            clearAnimation.addFrame(clearImg1, 150);
            clearAnimation.addFrame(clearImg2, 150);
            clearAnimation.addFrame(clearImg3, 150);
            clearAnimation.setOneShot(true);
            clearDialogAnimation = new AnimationDrawable();
            // The dialog animation runs 150 + 150 + 200 ms, then five 100 ms frames, 1000 ms in
            // all: through the dialog images, then back through the clear images from 3 to 0.
            clearDialogAnimation.addFrame(clearDialogImg0, 150);
            clearDialogAnimation.addFrame(clearDialogImg1, 150);
            clearDialogAnimation.addFrame(clearDialogImg1, 200);
            clearDialogAnimation.addFrame(clearDialogImg0, 100);
            clearDialogAnimation.addFrame(clearImg3, 100);
            clearDialogAnimation.addFrame(clearImg2, 100);
            clearDialogAnimation.addFrame(clearImg1, 100);
            clearDialogAnimation.addFrame(clearImg0, 100);
            clearDialogAnimation.setOneShot(true);
        } catch (Exception e) {
        }

        // With no history, the clear button is disabled and shows a static image, and the search
        // row gives way to the no-history layout.
        if (allItems != null && allItems.size() > 0) {
            imbClearHistory.setEnabled(true);
            imbClearHistory.setImageDrawable(clearAnimation);
            autoSearchHistory.setEnabled(true);
            layoutAutoComplete.setVisibility(View.VISIBLE);
            layoutNoHistory.setVisibility(View.GONE);
        } else {
            imbClearHistory.setEnabled(false);
            imbClearHistory.setImageResource(R.drawable.tk_clear_6);
            autoSearchHistory.setEnabled(false);
            layoutAutoComplete.setVisibility(View.GONE);
            layoutNoHistory.setVisibility(View.VISIBLE);
        }
    }

    public void loadHistoryGroups() {
        try {
            // Both lists are cleared first, so a repeated call rebuilds them instead of appending.
            groups.clear();
            groupItems.clear();
            HistoryGroup group;
            // Buckets go in a fixed order: today, yesterday, two days ago, then the last-week
            // query. A null or empty bucket adds nothing, so later groups move to lower indices.
            if (historyDatabase != null) {
                List temp = historyDatabase.getTodayHistory();
                if (temp != null && temp.size() > 0) {
                    for (History history : (List<History>)temp){
                        // Only the today bucket's URLs are logged.
                        Logger.logDebug(history.getSiteURL());
                    }
                    groupItems.add(temp);
                    group = new HistoryGroup(getString(R.string.history_group_today));
                    groups.add(group);
                }
                temp = historyDatabase.getHistoryByDayOffset(-1);
                if (temp != null && temp.size() > 0) {
                    groupItems.add(temp);
                    group = new HistoryGroup(getString(R.string.history_group_yesterday));
                    groups.add(group);
                }
                temp = historyDatabase.getHistoryByDayOffset(-2);
                if (temp != null && temp.size() > 0) {
                    groupItems.add(temp);
                    group = new HistoryGroup(getString(R.string.history_group_2_day_ago));
                    groups.add(group);
                }
                temp = historyDatabase.getHistoryLastWeek();
                if (temp != null && temp.size() > 0) {
                    groupItems.add(temp);
                    group = new HistoryGroup(getString(R.string.history_group_10_day_ago));
                    groups.add(group);
                }
            }
        } catch (Exception e) {
            // An exception stops loading partway, keeping whichever groups were already added.
            Logger.logDebug(e.toString());
        }
    }

    @OnClick(R.id.imbBack)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        resultIntent.putExtra("URL", "");
    }

    @OnCheckedChanged(R.id.switchRestoreTabs)
    void onChecked(boolean checked) {
        // Persists the switch state as the restore-tab setting.
        AppSettings.getInstance(this.context).setRestoreTab(checked);
    }

    @OnClick(R.id.btnCancelSearch)
    public void onClickCancelSearch() {
        // Clearing the text also notifies the search box's text watcher; the lines below then show
        // the grouped list regardless.
        autoSearchHistory.setText("");
        searchText = "";
        expandableList.setVisibility(View.VISIBLE);
        listViewSearch.setVisibility(View.GONE);
    }

    @OnClick(R.id.imbClearHistory)
    public void onClickClearHistory() {
        // The icon animates for 600 ms before the clear dialog opens.
        clearAnimation.start();
        handler.postDelayed(new HistoryClearDialogTask(this),600);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        savedInstanceState = bundle;
        setContentView(R.layout.activity_history);
        // bind must follow setContentView so the views exist; it also attaches the listeners.
        ButterKnife.bind(this);
        // context is set before setupExtras, which passes it to the search adapter, the settings
        // and the toasts.
        context = this;
        historyDatabase = RealmDatabase.getInstance();
        // What this screen changes, the main screen re-reads (suggestions, star) when it resumes.
        ShareHelper.setRecordsChanged(true);
        super.initDataStore();
        setupExtras();
        super.setDraggerPosition(DraggerPosition.RIGHT);

        FontUtils.applyFontToGroup(rootViewHistory, 0);
        FontUtils.applyFont(titleHeader, 2);

        // Friction is set only when the base class provides a dragger panel.
        if(getDraggerPanel()!=null)
            getDraggerPanel().setFriction(10);
    }

    @OnTextChanged(value = R.id.autoSearchHistory, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChanged(CharSequence text) {
        // Fires after every edit, and each one re-runs the full scan of allItems.
        searchText = text.toString();
        filterHistory(searchText);
    }
}
