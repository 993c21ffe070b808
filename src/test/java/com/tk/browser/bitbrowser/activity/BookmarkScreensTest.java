/*
 * Robolectric tests of BookmarkActivity, BookmarkNewFolderActivity and
 * BookmarkFolderSelectActivity against the RealmDatabase singleton, whose bookmarks setUp empties
 * before each test. Rows are read by asking the list's adapter for fresh views, not from the
 * laid-out ListView. Taps use performClick and then idle the main looper so debounced listeners
 * accept the next one. Timed steps such as the delete and clear animations are advanced with
 * idleFor. Results between screens are passed by hand: a started intent is built into the next
 * activity, and its result is fed back with receiveResult.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.Bookmark;
import com.tk.browser.bitbrowser.database.RealmDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bookmark screens and the add-bookmark dialog, started and tapped as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkScreensTest {
    private RealmDatabase db;

    @Before
    public void setUp() {
        db = RealmDatabase.getInstance();
        // Only bookmarks are cleared here, so other stored data carries over between tests.
        db.removeAllBookmarks();
    }

    /** Stores a folder the way BookmarkNewFolderActivity does. */
    private Bookmark folder(String name, int parentId) {
        Bookmark folder = new Bookmark();
        folder.setTitle(name);
        folder.setFolderName(name);
        folder.setParentId(parentId);
        folder.setType(3);
        // The type value and the URI pattern follow the new-folder screen; for Work at the root
        // the URI is TKFolder_P0RWork.
        folder.setSiteURI("TKFolder_P" + parentId + "R" + name);
        db.updateBookmark(folder);
        // It is read back by its URI so the caller gets the stored record, with the id the
        // database holds, to use as a parent.
        return db.getBookmarkBySiteUri(folder.getSiteURI());
    }

    private BookmarkActivity start() {
        // With an empty intent the list opens at the root, as the first test checks.
        return Robolectric.buildActivity(BookmarkActivity.class, new Intent()).setup().get();
    }

    /** Taps a view; ButterKnife's click listeners take the next tap only after the looper ran. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle(long millis) {
        // Advances the main looper's clock, running posted and delayed tasks that fall due within
        // the time given.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Titles of the rows as the list's adapter draws them. */
    private static List<String> shown(BookmarkActivity activity) {
        List<String> titles = new ArrayList<>();
        // Every adapter position is drawn, not only those that would be on screen.
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            titles.add(((TextView) row(activity, i).findViewById(R.id.bookmarkTitle)).getText().toString());
        }
        return titles;
    }

    private static View row(BookmarkActivity activity, int index) {
        // A null convertView makes the adapter build a new row each call, leaving the ListView's
        // own children untouched.
        return activity.adapter.getView(index, null, activity.listViewBookmark);
    }

    private static void tapTitle(BookmarkActivity activity, String title) {
        // Clicks the title view itself, which opens a folder in normal mode and toggles the
        // selection in edit mode.
        row(activity, shown(activity).indexOf(title)).findViewById(R.id.bookmarkTitle).performClick();
    }

    private static List<String> titles(List bookmarks) {
        List<String> titles = new ArrayList<>();
        for (Object b : bookmarks) {
            titles.add(((Bookmark) b).getTitle());
        }
        return titles;
    }

    @Test
    public void listsOneFolderLevelAtATimeAndGoesUp() {
        // Work holds Wiki, and News stays at the root.
        Bookmark work = folder("Work", 0);
        db.addBookmark("http://wiki.test/", "Wiki", 0, work);
        db.addBookmark("http://news.test/", "News", 0, null);
        BookmarkActivity activity = start();
        // News was added after Work and is listed first.
        assertEquals(Arrays.asList("News", "Work"), shown(activity));
        assertEquals(View.GONE, activity.layoutFolderPath.getVisibility());

        tapTitle(activity, "Work");
        assertEquals(Arrays.asList("Wiki"), shown(activity));
        assertEquals(View.VISIBLE, activity.layoutFolderPath.getVisibility());
        // Inside a folder the path bar shows Root followed by the folder name.
        assertEquals("Root/Work", activity.tvFolderPath.getText().toString());

        // The path bar's back button returns to the root listing.
        tap(activity.findViewById(R.id.buttonBackParent));
        assertEquals(Arrays.asList("News", "Work"), shown(activity));
        tapTitle(activity, "Work");
        // Back inside a folder goes up one level instead of finishing the activity.
        activity.onBackPressed();
        assertEquals(Arrays.asList("News", "Work"), shown(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void openingABookmarkReturnsItsUrl() {
        db.addBookmark("http://news.test/", "News", 0, null);
        BookmarkActivity activity = start();
        // A tap on the URL text, not the title, opens the bookmark and returns its URL as the
        // result.
        row(activity, 0).findViewById(R.id.bookmarkURL).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("http://news.test/", shadowOf(activity).getResultIntent().getStringExtra("URL"));
    }

    @Test
    public void editModeDeletesSelectedRemovesBySwipeAndSavesDragOrder() {
        for (String name : new String[]{"A", "B", "C", "D"}) {
            // A to D are added in that order, and the list shows them newest first: D, C, B, A.
            db.addBookmark("http://" + name + ".test/", name, 0, null);
        }
        BookmarkActivity activity = start();
        tap(activity.findViewById(R.id.imbEditBookmark));
        assertEquals(View.VISIBLE, activity.layoutBottomMenu.getVisibility());

        ((CheckBox) row(activity, 1).findViewById(R.id.text)).setChecked(true);
        // Row 1 is C, so checking its box selects C and the delete button shows a count of one.
        assertEquals(activity.getString(R.string.btn_delete_selected) + "(1)",
                activity.butDeleteSelectedBookmark.getText().toString());
        tap(activity.butDeleteSelectedBookmark);
        // The confirmation dialog's OK starts the delete; the idle afterwards lets the delayed
        // removal finish before the database is checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        idle(1200);
        assertNull(db.getBookmarkBySiteUri("http://C.test/"));
        assertEquals(Arrays.asList("D", "B", "A"), shown(activity));
        // Once the selection is empty, the delete button is disabled again.
        assertFalse(activity.butDeleteSelectedBookmark.isEnabled());

        // removeItem drops row 0, D, as a swipe would; the wait lets the delayed removal reach the
        // database.
        activity.listViewBookmark.removeItem(0);
        idle(1000);
        assertNull(db.getBookmarkBySiteUri("http://D.test/"));
        assertEquals(Arrays.asList("B", "A"), shown(activity));

        // Moving row 1 of B, A to the top gives A, B, and the new order must be saved in the
        // database, not only in the adapter.
        activity.listViewBookmark.moveItem(1, 0);
        assertEquals(Arrays.asList("A", "B"), shown(activity));
        assertEquals(Arrays.asList("A", "B"), titles(db.getRootBookmarks()));
    }

    @Test
    public void leavingEditModeWithTheEditButtonDropsTheSelection() {
        db.addBookmark("http://a.test/", "A", 0, null);
        db.addBookmark("http://b.test/", "B", 0, null);
        BookmarkActivity activity = start();
        tap(activity.findViewById(R.id.imbEditBookmark));
        ((CheckBox) row(activity, 0).findViewById(R.id.text)).setChecked(true);
        // Leaving edit mode and entering it again must start with nothing selected.
        tap(activity.findViewById(R.id.imbEditBookmark));
        tap(activity.findViewById(R.id.imbEditBookmark));
        assertTrue(activity.selectedBookmarks.isEmpty());
        assertFalse(activity.butDeleteSelectedBookmark.isEnabled());
    }

    @Test
    public void goingBackToTheParentFolderDropsTheSelection() {
        Bookmark work = folder("Work", 0);
        db.addBookmark("http://wiki.test/", "Wiki", 0, work);
        BookmarkActivity activity = start();
        tapTitle(activity, "Work");
        tap(activity.findViewById(R.id.imbEditBookmark));
        ((CheckBox) row(activity, 0).findViewById(R.id.text)).setChecked(true);
        // Edit mode inside Work with Wiki checked, then going up to the root must clear the
        // selection.
        tap(activity.findViewById(R.id.buttonBackParent));
        assertTrue(activity.selectedBookmarks.isEmpty());
        // With nothing selected, the button text loses its count suffix.
        assertEquals(activity.getString(R.string.btn_delete_selected), activity.butDeleteSelectedBookmark.getText().toString());
    }

    @Test
    public void aRecycledFolderRowShowsABookmarkWithoutTheFolderArrow() {
        folder("Work", 0);
        db.addBookmark("http://news.test/", "News", 0, null);
        BookmarkActivity activity = start();
        // Row 1 is the folder Work, whose row shows the arrow.
        View row = row(activity, 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.folderArrow).getVisibility());
        // When that view is reused for row 0, the bookmark News, the arrow it had must be hidden.
        activity.adapter.getView(0, row, activity.listViewBookmark);
        assertEquals(View.GONE, row.findViewById(R.id.folderArrow).getVisibility());
    }

    @Test
    public void aRecycledRowInEditModeKeepsTheSelection() {
        db.addBookmark("http://a.test/", "A", 0, null);
        db.addBookmark("http://b.test/", "B", 0, null);
        BookmarkActivity activity = start();
        tap(activity.findViewById(R.id.imbEditBookmark));
        View row = row(activity, 0);
        ((CheckBox) row.findViewById(R.id.text)).setChecked(true);
        // Reusing A's checked row view to draw B must not drop A from the selection.
        activity.adapter.getView(1, row, activity.listViewBookmark);
        assertEquals(1, activity.selectedBookmarks.size());
    }

    @Test
    public void aTitleTapInEditModeTogglesTheSelectionAndUpdatesDeleteSelected() {
        db.addBookmark("http://a.test/", "A", 0, null);
        db.addBookmark("http://b.test/", "B", 0, null);
        BookmarkActivity activity = start();
        tap(activity.findViewById(R.id.imbEditBookmark));
        // In edit mode a title tap selects the row instead of opening it, and a second tap
        // deselects it.
        tapTitle(activity, "B");
        assertTrue(activity.butDeleteSelectedBookmark.isEnabled());
        assertEquals(activity.getString(R.string.btn_delete_selected) + "(1)",
                activity.butDeleteSelectedBookmark.getText().toString());
        tapTitle(activity, "B");
        assertFalse(activity.butDeleteSelectedBookmark.isEnabled());
        assertEquals(activity.getString(R.string.btn_delete_selected), activity.butDeleteSelectedBookmark.getText().toString());
    }

    @Test
    public void clearAllLeavesTheEmptyStateAndEditIsRefused() {
        db.addBookmark("http://news.test/", "News", 0, null);
        BookmarkActivity activity = start();
        tap(activity.findViewById(R.id.imbClearBookmark));
        // The clear dialog appears only after a delay, so the clock is advanced before looking for
        // it.
        idle(600);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        // Waits for the delayed clear before checking the database, the list and the empty state.
        idle(1200);
        assertTrue(db.getAllBookmarks().isEmpty());
        assertEquals(0, activity.adapter.getCount());
        assertEquals(View.VISIBLE, activity.layoutNoHistory.getVisibility());
        assertFalse(activity.imbClearBookmark.isEnabled());

        tap(activity.findViewById(R.id.imbEditBookmark));
        // With no bookmarks, edit mode is refused and the toast's custom view explains why.
        assertFalse(activity.editMode);
        TextView toast = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals(activity.getString(R.string.cannot_edit_list_bookmark_empty), toast.getText().toString());
    }

    /** Fills in the name and taps create on a new-folder screen started by the list's button. */
    private BookmarkNewFolderActivity newFolderScreen(BookmarkActivity list, String name) {
        // The new-folder button starts the new-folder screen for a result, passing FOLDER_ID 0,
        // the parent id root items use in these tests.
        tap(list.findViewById(R.id.imbNewBookmarkFolder));
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(0, intent.getIntExtra("FOLDER_ID", -1));
        // The started intent is built into the new screen, as the system would do.
        BookmarkNewFolderActivity screen = Robolectric.buildActivity(BookmarkNewFolderActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.editTextFolderName)).setText(name);
        return screen;
    }

    private static View clickableParentOf(View view) {
        // Climbs to the nearest ancestor with a click listener, which in the tree is the node's
        // row. A view with no such ancestor ends in an error once getParent leaves the view tree.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static TextView findText(View view, String text) {
        // Depth-first search for a TextView whose text equals the given string, or null if none
        // matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void createsFoldersAtTheRootAndUnderAFolderPickedInTheTree() {
        BookmarkActivity list = start();
        assertEquals(View.VISIBLE, list.layoutNoHistory.getVisibility());

        BookmarkNewFolderActivity screen = newFolderScreen(list, "Work");
        tap(screen.findViewById(R.id.imbCreate));
        assertTrue(screen.isFinishing());
        // The list receives the finished screen's result as if the system delivered it, and shows
        // the new folder.
        shadowOf(list).receiveResult(screen.getIntent(), Activity.RESULT_OK, new Intent());
        assertEquals(Arrays.asList("Work"), shown(list));
        assertEquals(View.GONE, list.layoutNoHistory.getVisibility());

        // News is added straight to the database so the picker has a plain bookmark to leave out.
        db.addBookmark("http://news.test/", "News", 0, null);

        screen = newFolderScreen(list, "Trips");
        // Tapping the parent field opens the folder picker for a result.
        tap(screen.findViewById(R.id.editTextFolderParrent));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(BookmarkFolderSelectActivity.class.getName(), pick.getComponent().getClassName());
        BookmarkFolderSelectActivity picker = Robolectric.buildActivity(BookmarkFolderSelectActivity.class, pick).setup().get();
        assertNull("plain bookmarks are no parents", findText(picker.containerTreeView, "News"));
        // Work's tree row is clicked through its clickable ancestor; picking finishes the picker
        // with the folder's name and id.
        clickableParentOf(findText(picker.containerTreeView, "Work")).performClick();
        assertTrue(picker.isFinishing());
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals("Work", picked.getStringExtra("FOLDER_NAME"));

        // Once the picked result is fed back, the parent field shows the folder name.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals("Work", ((EditText) screen.findViewById(R.id.editTextFolderParrent)).getText().toString());
        tap(screen.findViewById(R.id.imbCreate));
        // The id from the picker finds Work, and Trips must then be its only child.
        Bookmark work = db.getBookmarkById(picked.getIntExtra("FOLDER_ID", -1));
        assertEquals(Arrays.asList("Trips"), titles(db.getChildBookmarks(work.getId())));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
