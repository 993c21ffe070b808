/*
 * Fills the history store with four visits dated today and one, two and five days back, opens the
 * history screen and checks its grouped list, live search, bookmark checkboxes, long-press menu,
 * clear button and restore-tabs switch. Rows are built straight from the expandable list's
 * adapter, so clicks on them reach the listeners the screen wires up. Bottom sheets and the clear
 * dialog are read as the latest shown dialog, toasts as the latest toast, and the store is checked
 * through the RealmDatabase singleton. Because that store is shared, visitPages empties history
 * and bookmarks before every test.
 */
package com.tk.browser.bitbrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.Bookmark;
import com.tk.browser.bitbrowser.database.History;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.util.AppSettings;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The history screen as the main screen's menu opens it, over pages recorded the way browsing
 * records them.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityaTest {

    private RealmDatabase db;

    @Before
    public void visitPages() {
        // Both stores are wiped first, since the checkbox test expects exactly one bookmark and
        // the grouping test exactly four entries.
        db = RealmDatabase.getInstance();
        db.removeAllHistory();
        db.removeAllBookmarks();
        visit("http://today.example/", "Today page", 0);
        visit("http://news.example/", "Yesterday news", -1);
        visit("http://two.example/", "Older", -2);
        visit("http://week.example/", "Week old", -5);
    }

    /** Records a visit as BitWebView does, dated days from now. */
    private void visit(String url, String title, int days) {
        // The date is shifted from the current time, so days 0 lands in today's group and a
        // negative value moves the visit back that many days.
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, days);
        History history = new History();
        history.setSiteURL(url);
        history.setTitle(title);
        history.setLastOpen(date.getTime());
        // updateHistory must report success, or the test stops here instead of failing later on
        // missing rows.
        assertTrue(RealmDatabase.getInstance().updateHistory(history));
    }

    private HistoryActivitya open() {
        return Robolectric.buildActivity(HistoryActivitya.class,
                new Intent(RuntimeEnvironment.getApplication(), HistoryActivitya.class)).setup().get();
    }

    /** The row the list shows for child c of group g. */
    private View row(HistoryActivitya a, int g, int c) {
        // The view is built with no recycled view, so it shows the adapter's data as it is now.
        return a.expandableList.getExpandableListAdapter().getChildView(g, c, false, null, a.expandableList);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean stored(String url) {
        // Scans the whole stored history for an exact URL match.
        for (Object h : db.getAllHistory()) {
            if (((History) h).getSiteURL().equals(url)) return true;
        }
        return false;
    }

    @Test
    public void groupsByDayWithTodayExpanded() {
        HistoryActivitya a = open();
        ExpandableListAdapter adapter = a.expandableList.getExpandableListAdapter();
        // Expected group names in order; the visit five days back falls in the group titled by
        // history_group_10_day_ago.
        int[] names = {R.string.history_group_today, R.string.history_group_yesterday,
                R.string.history_group_2_day_ago, R.string.history_group_10_day_ago};
        String[] titles = {"Today page", "Yesterday news", "Older", "Week old"};
        assertEquals(4, adapter.getGroupCount());
        // Each group holds exactly one entry, the visit dated for that day.
        for (int g = 0; g < 4; g++) {
            View group = adapter.getGroupView(g, false, null, a.expandableList);
            assertEquals(a.getString(names[g]), text(group, R.id.groupItemName));
            assertEquals(1, adapter.getChildrenCount(g));
            assertEquals(titles[g], text(row(a, g, 0), R.id.dataItemName));
        }
        assertEquals("http://today.example/", text(row(a, 0, 0), R.id.dataItemInfo));
        // Only today's group starts expanded, and with entries present the empty-history layout is
        // hidden.
        assertTrue(a.expandableList.isGroupExpanded(0));
        assertFalse(a.expandableList.isGroupExpanded(1));
        assertEquals(View.GONE, a.layoutNoHistory.getVisibility());
    }

    @Test
    public void openingAnEntryReturnsItsUrl() {
        HistoryActivitya a = open();
        // Tapping yesterday's entry finishes the screen with RESULT_OK, its URL under "URL" and
        // NEW_TAB false.
        row(a, 1, 0).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("http://news.example/", result.getStringExtra("URL"));
        assertFalse(result.getBooleanExtra("NEW_TAB", true));
    }

    @Test
    public void searchesTitlesThenUrlsAsYouTypeAndCancels() {
        HistoryActivitya a = open();
        ListView results = a.listViewSearch;
        // Typing searches at once: the results list replaces the grouped list, and "news" gives a
        // single result, the yesterday page.
        a.autoSearchHistory.setText("news");
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, a.expandableList.getVisibility());
        assertEquals(1, results.getAdapter().getCount());
        View first = results.getAdapter().getView(0, null, results);
        assertEquals("Yesterday news", text(first, R.id.dataItemName));
        // Matched by URL only; "example" is in every URL, and each entry is listed once.
        a.autoSearchHistory.setText("two.example");
        assertEquals("Older", text(results.getAdapter().getView(0, null, results), R.id.dataItemName));
        a.autoSearchHistory.setText("example");
        assertEquals(4, results.getAdapter().getCount());
        // With no match the results list hides again.
        a.autoSearchHistory.setText("nowhere");
        assertEquals(View.GONE, results.getVisibility());

        a.autoSearchHistory.setText("week");
        // Cancel empties the box and brings the grouped list back.
        a.btnCancelSearch.performClick();
        assertEquals("", a.autoSearchHistory.getText().toString());
        assertEquals(View.VISIBLE, a.expandableList.getVisibility());
        assertEquals(View.GONE, results.getVisibility());
    }

    @Test
    public void checkboxBookmarksAndUnbookmarksTheEntry() {
        HistoryActivitya a = open();
        CheckBox box = (CheckBox) row(a, 0, 0).findViewById(R.id.historyBookmark);
        // A first tap stores a top-level bookmark (parent 0) with the row's URL and title, marks
        // the history entry bookmarked and shows the add toast.
        box.performClick();
        List bookmarks = db.getAllBookmarks();
        assertEquals(1, bookmarks.size());
        Bookmark b = (Bookmark) bookmarks.get(0);
        assertEquals("http://today.example/", b.getSiteURI());
        assertEquals("Today page", b.getTitle());
        assertEquals(0, b.getParentId());
        assertTrue(((History) db.getTodayHistory().get(0)).isBookmarked());
        assertEquals(a.getString(R.string.toast_add_bookmark_successful), toast());
        // A row rebound shows the stored state.
        assertTrue(((CheckBox) row(a, 0, 0).findViewById(R.id.historyBookmark)).isChecked());

        // The same checkbox tapped again removes the bookmark and the mark, with the delete toast.
        box.performClick();
        assertTrue(db.getAllBookmarks().isEmpty());
        assertFalse(((History) db.getTodayHistory().get(0)).isBookmarked());
        assertEquals(a.getString(R.string.toast_delete_bookmark_successful), toast());
    }

    private static String toast() {
        return text(ShadowToast.getLatestToast().getView(), R.id.text);
    }

    /** Picks item i of the bottom sheet a long press on the row opened. */
    private void pickFromMenu(HistoryActivitya a, View row, int i) {
        // The long press must be handled and show a sheet of two items, and picking one must
        // dismiss it.
        assertTrue(row.performLongClick());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ListView items = (ListView) sheet.findViewById(com.kennyc.bottomsheet.R.id.bottom_sheet_list);
        assertEquals(2, items.getAdapter().getCount());
        items.performItemClick(null, i, 0);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void longPressMenuOpensOrDeletesTheEntry() {
        HistoryActivitya a = open();
        // Item 1 deletes today's entry: the store loses it, today's group vanishes so yesterday's
        // becomes group 0, and a search for its title finds nothing.
        pickFromMenu(a, row(a, 0, 0), 1);
        assertFalse(stored("http://today.example/"));
        assertEquals(3, a.expandableList.getExpandableListAdapter().getGroupCount());
        assertEquals(a.getString(R.string.history_group_yesterday), text(a.expandableList.getExpandableListAdapter()
                .getGroupView(0, false, null, a.expandableList), R.id.groupItemName));
        a.autoSearchHistory.setText("Today");
        assertEquals(View.GONE, a.listViewSearch.getVisibility());

        // Item 0 opens yesterday's entry, now the first row, with NEW_TAB true.
        pickFromMenu(a, row(a, 0, 0), 0);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("http://news.example/", shadowOf(a).getResultIntent().getStringExtra("URL"));
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("NEW_TAB", false));
    }

    @Test
    public void clearButtonAsksThenClearsAllHistory() {
        HistoryActivitya a = open();
        a.imbClearHistory.performClick();
        // Running the main looper for 600 ms lets the click's work, dialog included, finish before
        // the dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(a.getString(R.string.history_clear_history), text(dialog.getWindow().getDecorView(), R.id.dialogMessage));
        // Cancel closes the dialog and keeps all four entries.
        dialog.findViewById(R.id.buttonCancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(4, db.getAllHistory().size());

        // Pending work from the first click is run before the second click.
        idle();
        a.imbClearHistory.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        dialog = ShadowDialog.getLatestDialog();
        // OK clears the store and the list at once; the empty layout and disabled button are
        // checked only after the looper runs a further 1200 ms.
        dialog.findViewById(R.id.buttonOk).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(db.getAllHistory().isEmpty());
        assertEquals(0, a.expandableList.getExpandableListAdapter().getGroupCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(View.VISIBLE, a.layoutNoHistory.getVisibility());
        assertFalse(a.imbClearHistory.isEnabled());
    }

    @Test
    public void restoreTabsSwitchShowsAndSavesTheSetting() {
        AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        settings.setRestoreTab(true);
        // Readability is set too, so the check can show the switch changes the restore-tab setting
        // alone.
        settings.setReadability(true);
        HistoryActivitya a = open();
        assertTrue(a.switchRestoreTabs.isChecked());
        a.switchRestoreTabs.performClick();
        assertFalse(settings.isRestoreTab());
        assertTrue(settings.isReadability());
        // A newly opened screen reads the saved value back into its switch.
        assertFalse(open().switchRestoreTabs.isChecked());
    }
}
