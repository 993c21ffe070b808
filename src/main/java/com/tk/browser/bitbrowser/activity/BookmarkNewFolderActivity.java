/*
 * Lets the user name a new bookmark folder and choose its parent, then saves it as a type-3
 * bookmark through RealmDatabase. onCreate may preset the parent from a FOLDER_ID extra. Tapping
 * the read-only parent field opens BookmarkFolderSelectActivity for a result, and onActivityResult
 * can replace parentFolder with the returned folder. onClickCreateFolder uses parentFolder and
 * folderId to choose the parent, writes the record and finishes with RESULT_OK.
 */
package com.tk.browser.bitbrowser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ppamorim.dragger.DraggerPosition;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.Bookmark;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.util.FontUtils;
import com.tk.browser.bitbrowser.util.RandomUtils;
import com.tk.browser.bitbrowser.util.ToastWrapper;
import com.tk.browser.bitbrowser.view.ThemeUtils;

import java.util.Calendar;

public class BookmarkNewFolderActivity extends BaseDraggerActivity
{
    @BindView(R.id.rootViewNewFolder)
    LinearLayout rootViewNewFolder;
    RealmDatabase bookmarkDatabase;
    Intent resultIntent = new Intent();
    @BindView(R.id.editTextFolderName)
    EditText editTextFolderName;
    @BindView(R.id.editTextFolderParrent)
    EditText editTextFolderParrent;
    @BindView(R.id.imbCreate)
    ImageButton imbCreate;
    /**
     * The request code matched in onActivityResult; it is public, static and not final.
     */
    public static int REQUEST_SELECT_FOLDER = 1;
    /**
     * -1 means no FOLDER_ID extra was supplied; 0 is the root level, which has no bookmark.
     */
    int folderId = -1;
    /**
     * Null until a folder is preset or picked; creation is refused while it is null unless
     * folderId is 0.
     */
    Bookmark parentFolder;

    private void init()
    {
    }

    @Override
    protected void setupExtras()
    {
        super.setupExtras();
        // Not focusable, so tapping the field fires its click handler to open the picker instead
        // of editing text.
        this.editTextFolderParrent.setFocusable(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Only an id of 0 or more that resolves to a bookmark replaces the parent; otherwise the
        // earlier choice stays.
        if (requestCode == REQUEST_SELECT_FOLDER && resultCode == RESULT_OK) {
            String folderName = intent.getStringExtra("FOLDER_NAME");
            // This local shadows the field, so the folderId field keeps the value read in
            // onCreate.
            int folderId = intent.getIntExtra("FOLDER_ID", -1);
            if (folderId >= 0) {
                // If the lookup returns null, parentFolder becomes null and the field keeps its
                // previous text.
                this.parentFolder = this.bookmarkDatabase.getBookmarkById(folderId);
                if (this.parentFolder != null) {
                    this.editTextFolderParrent.setText(this.parentFolder.getFolderName());
                }
            }
        }
    }

    @OnClick({R.id.imbBack})
    public void onBack()
    {
        onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @OnClick({R.id.imbCreate})
    public void onClickCreateFolder()
    {
        // With no parent nothing is saved. A toast is shown and the screen stays open. Started at
        // the root (FOLDER_ID 0) with no folder picked, the new folder goes to the root "HOME".
        if (this.parentFolder != null || this.folderId == 0) {
            // For example, a picked folder with id 7 gives parentId 7; no folder with folderId 0
            // gives 0.
            int parentId = this.parentFolder != null ? this.parentFolder.getId() : 0;
            Bookmark newFolder = new Bookmark();
            newFolder.setLastModifiedDate(Calendar.getInstance().getTime());
            // The name is used as typed for both the title and the folder name.
            String bookmarkName = this.editTextFolderName.getText().toString();
            newFolder.setTitle(bookmarkName);
            newFolder.setFolderName(bookmarkName);
            newFolder.setParentName(this.parentFolder != null ? this.parentFolder.getFolderName() : "HOME");
            newFolder.setParentId(parentId);
            newFolder.setType(3);
            newFolder.setIconId(R.drawable.tk_bookmark_folder);
            // Builds a marker URI from the parent id and a random number; parent 7 with random
            // value 123 gives "TKFolder_P7R123".
            newFolder.setSiteURI("TKFolder_P" + parentId + "R" + RandomUtils.nextRandom(10000000));
            newFolder.setDeleteable(false);
            // updateBookmark is the call that stores the new record.
            this.bookmarkDatabase.updateBookmark(newFolder);
            // resultIntent carries no extras, so the caller learns only that the result is
            // RESULT_OK.
            setResult(RESULT_OK, this.resultIntent);
            finish();
            return;
        }
        ToastWrapper.show(this, "Please select the parent folder");
    }

    @OnClick({R.id.editTextFolderParrent})
    public void onClickSelectParrentFolder()
    {
        // No extras are sent; the chosen folder comes back through onActivityResult under this
        // request code.
        startActivityForResult(new Intent(this, BookmarkFolderSelectActivity.class), REQUEST_SELECT_FOLDER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_bookmark_new_folder);
        ButterKnife.bind(this);
        this.context = this;
        bookmarkDatabase = RealmDatabase.getInstance();
        super.initDataStore();
        init();
        // Runs after ButterKnife.bind because it touches editTextFolderParrent.
        setupExtras();
        super.setDraggerPosition(DraggerPosition.RIGHT);
        // Without extras folderId stays -1, so creating a folder then needs a folder picked first.
        if (!(getIntent() == null || getIntent().getExtras() == null)) {
            // For example, FOLDER_ID 4 loads bookmark 4 and shows its name. FOLDER_ID 0 also
            // triggers a lookup, but creation is allowed even if it finds nothing.
            this.folderId = getIntent().getIntExtra("FOLDER_ID", -1);
            if (folderId >= 0) {
                this.parentFolder = this.bookmarkDatabase.getBookmarkById(folderId);
                if (this.parentFolder != null) {
                    this.editTextFolderParrent.setText(this.parentFolder.getFolderName());
                }
            }
        }
        FontUtils.applyFont(this.rootViewNewFolder, 0);
        FontUtils.applyFont(findViewById(R.id.textViewTitle), 2);
    }
}
