/*
 * Shows the bookmark list on a draggable screen, lets the user walk into and back out of folders,
 * returns a picked entry's URL to the caller, and offers an edit mode where entries are selected
 * and deleted after a confirm dialog. Shared state ties the handlers together: bookmarks holds the
 * entries shown, folderStack the folders opened from the root with the current one last, and
 * editMode and selectedBookmarks the selection. Views are bound in onCreate before anything
 * touches them, and most handlers that change this state then refresh the adapter and menus.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobeta.android.dslv.DragSortListView;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.Bookmark;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.media.ShareHelper;
import com.tk.browser.bitbrowser.util.FontUtils;
import com.tk.browser.bitbrowser.util.Logger;
import com.tk.browser.bitbrowser.util.ToastWrapper;
import com.tk.browser.bitbrowser.view.ThemeUtils;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BookmarkActivity extends BaseDraggerActivity {
    String TAG = "BookmarkActivity";
    RealmDatabase bookmarkDatabase;
    @BindView(R.id.rootViewBookmark)
    LinearLayout rootViewBookmark;
    @BindView(R.id.listViewBookmark)
    DragSortListView listViewBookmark;
    BookmarkAdapter adapter;
    @BindView(R.id.autoSearchHistory)
    AutoCompleteTextView autoSearchHistory;
    @BindView(R.id.btnCancelSearch)
    Button btnCancelSearch;
    @BindView(R.id.imbClearBookmark)
    ImageButton imbClearBookmark;
    @BindView(R.id.layoutBottomMenu)
    RelativeLayout layoutBottomMenu;
    @BindView(R.id.butDeleteSelectedBookmark)
    Button butDeleteSelectedBookmark;
    @BindView(R.id.butDeleteCancel)
    Button butDeleteCancel;

    @BindView(R.id.layoutFolderPath)
    LinearLayout layoutFolderPath;

    @BindView(R.id.imbEditBookmark)
    ImageButton imbEditBookmark;
    @BindView(R.id.imbNewBookmarkFolder)
    ImageButton imbNewBookmarkFolder;
    @BindView(R.id.tvFolderPath)
    TextView tvFolderPath;
    @BindView(R.id.buttonBackParent)
    Button buttonBackParent;
    /**
     * Folders opened from the root, oldest first; the last element is the folder whose children
     * are shown, and an empty stack means the root entries are shown.
     */
    List folderStack = new LinkedList();
    boolean editMode = false;
    /**
     * Handlers replace this reference with a fresh database query instead of filling it in place,
     * clearing the old list first.
     */
    List bookmarks = new LinkedList();
    Intent resultIntent = new Intent();
    @BindView(R.id.topbar_menu_right)
    LinearLayout topbar_menu_right;
    @BindView(R.id.topbar_menu_selected)
    LinearLayout topbar_menu_selected;
    @BindView(R.id.whitelist_empty)
    TextView whitelist_empty;
    @BindView(R.id.layoutNoHistory)
    LinearLayout layoutNoHistory;
    String searchText;
    private DragSortListView.DropListener dropListener = new BookmarkDropListener(this);
    private DragSortListView.RemoveListener removeListener = new BookmarkRemoveListener(this);
    AnimationDrawable animationDrawable, deleteAnimation;

    Handler handler = new Handler();
    /**
     * Entries selected in edit mode, kept in insertion order; deleteSelectedBookmarks reads the
     * values as Bookmark objects and the size drives the delete button's label.
     */
    LinkedHashMap selectedBookmarks = new LinkedHashMap();

    /**
     * Reuses the shared result intent, so the URL replaces any earlier "URL" extra, and ends the
     * screen with RESULT_OK.
     */
    private void finishWithUrl(String url) {
        resultIntent.putExtra("URL", url);
        this.setResult(Activity.RESULT_OK, resultIntent);
        this.finish();
    }

    /**
     * onCreate calls this before setupExtras, which reads bookmarks to pick the empty or filled
     * state.
     */
    private void loadRootBookmarks() {
        bookmarks = bookmarkDatabase.getRootBookmarks();
    }

    /**
     * The path bar is hidden at the root, but the text is built either way: a stack holding
     * folders named Work then News gives "Root/Work/News", an empty stack just "Root".
     */
    private void updateFolderPath() {
        if (folderStack.size() > 0) {
            layoutFolderPath.setVisibility(View.VISIBLE);
        } else {
            layoutFolderPath.setVisibility(View.GONE);
        }

        String pathText = "Root";
        for (int i = 0; i < folderStack.size(); i++) {
            pathText = pathText + "/" + ((Bookmark) folderStack.get(i)).getFolderName();
        }
        tvFolderPath.setText(pathText);
    }

    /**
     * Edit mode swaps the top bar's right menu for the selection menu and shows the bottom bar.
     * The delete button follows the selection count: three selected gives the label followed by
     * "(3)", darker gray and enabled; none gives the plain label, lighter gray and disabled.
     */
    final void updateEditMenu() {
        if (editMode) {
            layoutBottomMenu.setVisibility(View.VISIBLE);
            topbar_menu_selected.setVisibility(View.VISIBLE);
            topbar_menu_right.setVisibility(View.GONE);
        } else {
            layoutBottomMenu.setVisibility(View.GONE);
            topbar_menu_selected.setVisibility(View.GONE);
            topbar_menu_right.setVisibility(View.VISIBLE);
        }

        if (selectedBookmarks.size() > 0) {
            butDeleteSelectedBookmark.setTextColor(this.getResources().getColor(R.color.gray_700));
            butDeleteSelectedBookmark.setEnabled(true);
            butDeleteSelectedBookmark.setText(getString(R.string.btn_delete_selected) + "(" + selectedBookmarks.size() + ")");
        } else {
            butDeleteSelectedBookmark.setTextColor(this.getResources().getColor(R.color.gray_300));
            butDeleteSelectedBookmark.setEnabled(false);
            butDeleteSelectedBookmark.setText(getString(R.string.btn_delete_selected));
        }
    }

    /**
     * Builds the delete-selection confirm dialog on the clear-history layout with its own cancel,
     * OK and dismiss listeners, using the context field set in onCreate; the clear icon is
     * switched to the delete animation as the dialog is built. Any exception is printed and
     * swallowed, so the dialog simply does not appear.
     */
    private void showDeleteConfirmDialog() {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_clear_history);
            imbClearBookmark.setImageDrawable(deleteAnimation);
            Button cancelBut = (Button) dialog.findViewById(R.id.buttonCancel);
            cancelBut.setOnClickListener(new CancelDeleteDialogClickListener(this, dialog));

            Button okBut = (Button) dialog.findViewById(R.id.buttonOk);
            okBut.setOnClickListener(new OkDeleteDialogClickListener(this, dialog));
            dialog.setOnDismissListener(new DeleteDialogDismissListener(this));
            TextView dialogMessage = (TextView) dialog.findViewById(R.id.dialogMessage);
            dialogMessage.setText(R.string.clear_selected_bookmark);
            FontUtils.applyFont((RelativeLayout) dialog.findViewById(R.id.rootViewDialog), 0);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each selected entry is dropped from the shown list, then removed from the database by its
     * site URI. The selection is emptied afterwards.
     */
    final void deleteSelectedBookmarks() {
        // Keys are not used; each value is removed from the shown list by equality and then from
        // the database by its site URI.
        for (Map.Entry entry : ((Set<Map.Entry>) selectedBookmarks.entrySet())) {
            bookmarks.remove(entry.getValue());
            Logger.logDebug(TAG, "Delete bookmark id=" + ((Bookmark) entry.getValue()).getId() + " URI=" + ((Bookmark) entry.getValue()).getSiteURI());
            bookmarkDatabase.removeBookmark(((Bookmark) entry.getValue()).getSiteURI(), true);
        }
        // Emptying the selection before updateEditMenu returns the delete button to disabled with
        // its plain label.
        selectedBookmarks.clear();
        updateEditMenu();
        adapter.notifyDataSetChanged();
    }


    /*
    * show confirm dialog for clearing bookmarks
    * */
    public void showClearBookmarkDialog(Context context) {
        // Same layout and font handling as showDeleteConfirmDialog, but with the clear-all message
        // and its own listeners, and the dialog is built on the passed context rather than the
        // field.
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_clear_history);
            imbClearBookmark.setImageDrawable(deleteAnimation);
            Button cancelBut = (Button) dialog.findViewById(R.id.buttonCancel);
            cancelBut.setOnClickListener(new ClearBookmarksCancelClickListener(this, dialog));

            Button okBut = (Button) dialog.findViewById(R.id.buttonOk);
            okBut.setOnClickListener(new ClearBookmarksClickListener(this, dialog));
            dialog.setOnDismissListener(new BookmarkDismissListener(this));
            TextView dialogMessage = (TextView) dialog.findViewById(R.id.dialogMessage);
            dialogMessage.setText(R.string.history_clear_bookmark);
            FontUtils.applyFont((RelativeLayout) dialog.findViewById(R.id.rootViewDialog), 0);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In edit mode a tap only shows a toast. Otherwise an entry of type 3 is opened in place: it
     * is pushed onto folderStack and the children queried by its id become the shown list; any
     * other type ends the screen returning its site URI.
     */
    public void onBookmarkItemClicked(Bookmark clickItem) {
        if (editMode) {
            ToastWrapper.show(context, R.string.bookmark_is_editting);
        } else {
            if (clickItem.getType() != 3)
                finishWithUrl(clickItem.getSiteURI());
            else {
                if (clickItem.getType() == 3) {
                    Logger.logDebug("filter by folder id " + clickItem.getId());
                    folderStack.add(clickItem);
                    bookmarks.clear();
                    bookmarks = bookmarkDatabase.getChildBookmarks(clickItem.getId());
                    adapter.notifyDataSetChanged();
                    updateFolderPath();
                }
            }
        }
    }

    /**
     * ButterKnife.bind must follow setContentView because every later step uses bound views, and
     * loadRootBookmarks must precede setupExtras, which checks bookmarks to choose the empty
     * state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_bookmark);
        ButterKnife.bind(this);
        context = this;
        bookmarkDatabase = RealmDatabase.getInstance();
        // What this screen changes, the main screen re-reads (suggestions, star) when it resumes.
        ShareHelper.setRecordsChanged(true);

        super.initDataStore();

        /*
        * load root bookmarks
        * */
        loadRootBookmarks();

        setupExtras();

        // Drop and remove events from the list go to listener objects created with this activity
        // when its fields were initialized.
        listViewBookmark.setDropListener(dropListener);
        listViewBookmark.setRemoveListener(removeListener);

        super.setDraggerPosition(com.github.ppamorim.dragger.DraggerPosition.RIGHT);

        FontUtils.applyFont(rootViewBookmark, 0);

        FontUtils.applyFont(findViewById(R.id.textViewHeader), 2);

        updateEditMenu();

        // The dragger panel may be absent, so friction is set only when the base class returns
        // one.
        if (getDraggerPanel() != null) {
            getDraggerPanel().setFriction(10f);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.whilelist_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void setupExtras() {
        super.setupExtras();

        /*
        * setup adapter for the bookmark list
        * */
        adapter = new BookmarkAdapter(this);
        listViewBookmark.setAdapter(adapter);

        /*
        * animations for the clear icon
        * */
        try {
            // If a lookup or cast to BitmapDrawable throws, the empty catch skips the rest of the
            // block and the animation fields keep their earlier values, null on this first call.
            BitmapDrawable drawable = (BitmapDrawable) this.getResources().getDrawable(R.drawable.tk_clear_0);
            BitmapDrawable drawable1 = (BitmapDrawable) this.getResources().getDrawable(R.drawable.tk_clear_1);
            BitmapDrawable drawable2 = (BitmapDrawable) this.getResources().getDrawable(R.drawable.tk_clear_2);
            BitmapDrawable drawable3 = (BitmapDrawable) this.getResources().getDrawable(R.drawable.tk_clear_3);
            BitmapDrawable drawable4 = (BitmapDrawable) this.getResources().getDrawable(R.drawable.tk_clear_4);
            BitmapDrawable drawable5 = (BitmapDrawable) this.getResources().getDrawable(R.drawable.tk_clear_5);

            // Four 150 ms frames make a 600 ms one-shot animation, the same delay
            // onClickClearBookmark waits before posting its runnable.
            animationDrawable = new AnimationDrawable();
            animationDrawable.addFrame(drawable, 150);
            animationDrawable.addFrame(drawable1, 150);
            animationDrawable.addFrame(drawable2, 150);
            animationDrawable.addFrame(drawable3, 150);
            animationDrawable.setOneShot(true);

            // Plays forward then back once: 150 + 150 + 200 + 5 × 100 = 1000 ms.
            deleteAnimation = new AnimationDrawable();
            deleteAnimation.addFrame(drawable4, 150);
            deleteAnimation.addFrame(drawable5, 150);
            deleteAnimation.addFrame(drawable5, 200);
            deleteAnimation.addFrame(drawable4, 100);
            deleteAnimation.addFrame(drawable3, 100);
            deleteAnimation.addFrame(drawable2, 100);
            deleteAnimation.addFrame(drawable1, 100);
            deleteAnimation.addFrame(drawable, 100);
            deleteAnimation.setOneShot(true);
        } catch (Exception e) {
        }

        // A null or empty list disables the clear button and search box, shows a static icon and
        // reveals the empty view; otherwise the animated icon is used.
        if (bookmarks != null && bookmarks.size() > 0) {
            imbClearBookmark.setEnabled(true);
            imbClearBookmark.setImageDrawable(animationDrawable);
            autoSearchHistory.setEnabled(true);
            layoutNoHistory.setVisibility(View.GONE);
        } else {
            imbClearBookmark.setEnabled(false);
            imbClearBookmark.setImageResource(R.drawable.tk_clear_6);
            autoSearchHistory.setEnabled(false);
            layoutNoHistory.setVisibility(View.VISIBLE);
        }
        updateFolderPath();
    }

    /**
     * Shared by onNewBookmarkFolderPressed and onActivityResult, so only results from the
     * new-folder screen cause a reload.
     */
    public static int folderRequestCode = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful new-folder result re-reads the current level: the children of the folder on
        // top of the stack, or the root entries when the stack is empty.
        if (requestCode == folderRequestCode && resultCode == Activity.RESULT_OK) {
            if (folderStack.size() > 0) {
                bookmarks.clear();
                bookmarks = bookmarkDatabase.getChildBookmarks(((Bookmark) folderStack.get(folderStack.size() - 1)).getId());
                adapter.notifyDataSetChanged();
            } else {
                bookmarks = bookmarkDatabase.getRootBookmarks();
                adapter.notifyDataSetChanged();
            }
            // The empty view covers the list, so it goes once the new folder is there.
            if (bookmarks.size() > 0) {
                layoutNoHistory.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Back steps out one level per press: first edit mode is left and the selection cleared, then
     * one folder is popped, and only at the root outside edit mode does the base class handle it.
     */
    @Override
    public void onBackPressed() {
        if (editMode) {
            editMode = !editMode;
            adapter.notifyDataSetChanged();
            updateEditMenu();
            selectedBookmarks.clear();
        } else if (folderStack.size() > 0) {
            onButtonBackParentPressed();
            selectedBookmarks.clear();
        } else {
            super.onBackPressed();
            resultIntent.putExtra("URL", "");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The one-shot icon animation starts first and the dialog runnable is posted 600 ms later,
     * after its four 150 ms frames.
     */
    @OnClick(R.id.imbClearBookmark)
    public void onClickClearBookmark() {
        animationDrawable.start();
        handler.postDelayed(new BookmarkClearDialogRunnable(this), 600L);
    }

    @OnClick(R.id.btnCancelSearch)
    public void onClickCancelSearch() {
        autoSearchHistory.setText("");
        searchText = "";
    }

    /**
     * Toggling clears the selection both when entering and when leaving edit mode; with nothing
     * shown, edit mode is refused with a toast.
     */
    @OnClick(R.id.imbEditBookmark)
    public void onEditBookmarkPressed() {
        if (bookmarks.size() > 0) {
            editMode = !editMode;
            selectedBookmarks.clear();
            updateEditMenu();
            adapter.notifyDataSetChanged();
        } else {
            ToastWrapper.show(context, R.string.cannot_edit_list_bookmark_empty);
        }
    }

    @OnClick(R.id.butDeleteSelectedBookmark)
    public void onButDeleteSelectedBookmark() {
        if (selectedBookmarks.size() > 0) {
            showDeleteConfirmDialog();
        }
    }

    @OnClick({R.id.imbBack})
    public void onBack() {
        this.onBackPressed();
    }

    /**
     * Edit mode is left before the new-folder screen opens; it receives the current folder's id
     * under FOLDER_ID, or 0 at the root, and its result comes back through onActivityResult.
     */
    @OnClick({R.id.imbNewBookmarkFolder})
    public void onNewBookmarkFolderPressed() {
        editMode = false;
        adapter.notifyDataSetChanged();
        updateEditMenu();
        Intent intent = new Intent(this, BookmarkNewFolderActivity.class);
        if (folderStack.size() > 0) {
            intent.putExtra("FOLDER_ID", ((Bookmark) folderStack.get(-1 + folderStack.size())).getId());
        } else {
            intent.putExtra("FOLDER_ID", 0);
        }
        startActivityForResult(intent, folderRequestCode);
    }

    /**
     * Does nothing at the root. Otherwise it pops the current folder and shows the children of its
     * parent id, leaving edit mode and clearing the selection: with a stack of Work then News,
     * News is popped and its parent's children are loaded.
     */
    @OnClick({R.id.buttonBackParent})
    public void onButtonBackParentPressed() {
        if (folderStack.size() > 0) {
            Bookmark myFolder = (Bookmark) folderStack.get(-1 + folderStack.size());
            folderStack.remove(-1 + folderStack.size());
            Logger.logDebug("back to folder id " + myFolder.getParentId());
            editMode = false;
            selectedBookmarks.clear();
            bookmarks.clear();
            bookmarks = bookmarkDatabase.getChildBookmarks(myFolder.getParentId());
            adapter.notifyDataSetChanged();
            updateFolderPath();
            updateEditMenu();
        }
    }

    /**
     * Flips editMode rather than setting it false, so it leaves edit mode only when called while
     * in it.
     */
    @OnClick(R.id.butDeleteCancel)
    public void onButDeleteCancel() {
        selectedBookmarks.clear();
        editMode = !editMode;
        updateEditMenu();
    }

    /**
     * Unlike the bottom delete button, an empty selection here is reported with a toast.
     */
    @OnClick(R.id.imbClearSelectedBookmark)
    public void onImbClearSelectedBookmark() {
        if (selectedBookmarks.size() > 0) {
            showDeleteConfirmDialog();
        } else {
            Toast.makeText(this, "Nothing selected", Toast.LENGTH_SHORT).show();
        }
    }
}
