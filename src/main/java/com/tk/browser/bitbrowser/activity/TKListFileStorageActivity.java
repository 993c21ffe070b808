/*
 * Lists the files of one media category and lets the user open, multi-select, share or delete
 * them. onCreate uses the static category to load the list through FileListLoader, waiting for its
 * result. It reverses the list and hands it to FileStorageAdapter, with this activity as the row
 * listener. A long press starts a contextual ActionMode. While that mode exists, taps toggle
 * selection instead of opening files, and the mode title shows the selection count. Adapter
 * positions are resolved against the static fileList, which is the same list the adapter was built
 * with.
 */
package com.tk.browser.bitbrowser.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.ui.Layoutelements;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class TKListFileStorageActivity extends BaseAppCompatActivity implements ActionMode.Callback, View.OnClickListener, com.tk.browser.bitbrowser.adapter.FileRowListener {
    @BindView(R.id.listFileRecyclerView)
    RecyclerView listFileRecyclerView;
    @BindView(R.id.imbBack)
    ImageButton backBtn;
    com.tk.browser.bitbrowser.adapter.FileStorageAdapter adapter;

    /**
     * Set before launch. Ids 1 to 8 have titles in getCategoryTitle; zero or a negative value
     * skips loading, so no adapter is created.
     */
    public static int category = -1;
    /**
     * Raw list of Layoutelements, reversed after loading and shared by reference with the adapter.
     */
    public static List fileList;
    @BindView(R.id.informText)
    TextView textInform;
    /**
     * Non-null only while the selection mode is active. Both row callbacks branch on it.
     */
    ActionMode actionMode;

    @BindView(R.id.toolbar)
    View toolbarLayout;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.parentLayout)
    LinearLayout parentLayout;

    @Override
    public void onItemClick(int position) {
        if (actionMode != null) {
            toggleItemSelection(position);
        } else {
            // Builds a file Uri and lets the system choose a viewer by the MIME type derived from
            // the path. startActivity throws if no app can handle it.
            Layoutelements file = adapter.getItem(position);
            File f = new File(file.getPath());
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(f), com.tk.browser.bitbrowser.util.UiUtils.getMimeType(f.getAbsolutePath()));
            startActivity(intent);
        }

    }

    @Override
    public void onItemLongClick(int position) {
        // A long press during an active mode is ignored. Otherwise the mode starts and the pressed
        // row becomes the first selection.
        if (actionMode == null) {
            actionMode = this.startActionMode(this);
            toggleItemSelection(position);
        }
    }

    /**
     * Ids outside 1 to 8 return the empty string; for example, 9 gives "" and 3 gives the
     * downloads label.
     */
    public String getCategoryTitle(int categoryId) {
        String title = "";
        switch (categoryId) {
            case 1:
                title = getString(R.string.images_label);
                break;
            case 2:
                title = getString(R.string.videos_label);
                break;
            case 4:
                title = getString(R.string.apk_label);
                break;
            case 5:
                title = getString(R.string.document_label);
                break;
            case 6:
                title = getString(R.string.zip_label);
                break;
            case 7:
                title = getString(R.string.music_label);
                break;
            case 8:
                title = getString(R.string.recents_label);
                break;
            case 3:
                title = getString(R.string.downloads);
                break;
        }
        return title;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.menu_file_storage, menu);
        // The custom toolbar is hidden while the action mode bar is shown; onDestroyActionMode
        // makes it visible again.
        toolbarLayout.setVisibility(View.GONE);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Delete, share and select-all report the click as handled. Unknown ids reach default and
        // return false.
        boolean isActionFinished = true;
        switch (item.getItemId()) {
            case R.id.delete: {
                List selectedPositions = adapter.getSelectedPositions();
                com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this);
                builder.title(getString(R.string.confirm));
                String content = "";
                ArrayList<Layoutelements> selectedFiles = new ArrayList<>();
                for (int i = 0; i < selectedPositions.size(); i++) {
                    selectedFiles.add((Layoutelements) fileList.get((Integer) selectedPositions.get(i)));
                    // Builds a numbered list for the dialog body; for example, two picks append
                    // "\n1. a.jpg\n2. b.png" after the question text.
                    content += "\n" + (i + 1) + ". " + ((Layoutelements) fileList.get((Integer) selectedPositions.get(i))).getTitle();
                }
                builder.content(getString(R.string.questiondelete) + content);
                builder.negativeText(getString(R.string.no));
                builder.positiveText(getString(R.string.yes));
                // Files are deleted only through this callback, which receives the collected
                // elements.
                builder.callback(new DeleteFilesDialogCallback(this, selectedFiles));
                builder.build().show();

                break;
            }
            case R.id.share: {
                ArrayList<File> selectedFiles = new ArrayList<>();
                for (int i = 0; i < adapter.getSelectedPositions().size(); i++) {
                    Layoutelements element = (Layoutelements) fileList.get((Integer) adapter.getSelectedPositions().get(i));
                    File file = new File(element.getPath());
                    // Only regular files are shared; directories and missing paths are skipped, so
                    // the count can be lower than the selection.
                    if (file.isFile()) {
                        selectedFiles.add(file);
                    }
                }
                // The cap applies after filtering; for example, 110 selected rows of which 20 are
                // folders give 90 files, which are shared.
                if (selectedFiles.size() > 100) {
                    Toast.makeText(getApplicationContext(), "Can't share more than 100 files", Toast.LENGTH_SHORT).show();
                } else {
                    com.tk.browser.bitbrowser.util.ShareUtils.shareFiles(this, selectedFiles);
                }
                break;
            }
            case R.id.all: {
                adapter.selectAll();
                String title = "Selected: " + adapter.getSelectedCount();
                actionMode.setTitle(title);
                break;
            }
            default: {
                isActionFinished = false;
                break;
            }
        }
        return isActionFinished;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clearing the field first makes later row taps open files again.
        actionMode = null;
        adapter.clearSelection();
        toolbarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Flips one row and updates the mode title with the new count.
     */
    private void toggleItemSelection(int position) {
        adapter.toggleSelection(position);
        String title = "Selected: " + adapter.getSelectedCount();
        actionMode.setTitle(title);
        // Removing the last selection ends the mode and restores the toolbar, so an empty
        // selection mode never stays open.
        if (adapter.getSelectedCount() == 0) {
            actionMode.finish();
            adapter.clearSelection();
            toolbarLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener; other ids do nothing.
        switch (v.getId()) {
            case R.id.imbBack:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets activity, which DeleteFilesDialogCallback finishes after deleting.
        super.initDataStore();
        setContentView(R.layout.activity_list_file_storage);
        ButterKnife.bind(this);
        // Style 0 is applied to the whole tree first, then the title is set to style 2, which
        // overrides it.
        com.tk.browser.bitbrowser.util.FontUtils.applyFontToGroup(parentLayout, 0);
        com.tk.browser.bitbrowser.util.FontUtils.applyFont(titleText, 2);
        if (category > 0) {
            try {
                titleText.setText(getCategoryTitle(category));
                // get() waits for the loader's result. Interruption or a loader failure is only
                // printed, and the code continues.
                fileList = new com.tk.browser.bitbrowser.service.media.FileListLoader(this, category, false).execute(new String[0]).get();
                // Reverses in place, so the loader's last item is shown first.
                Collections.reverse(fileList);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            // An empty result shows the inform text and builds no adapter.
            if (fileList.size() > 0) {
                textInform.setVisibility(View.GONE);
                adapter = new com.tk.browser.bitbrowser.adapter.FileStorageAdapter(this, fileList);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mLayoutManager.scrollToPosition(0);
                listFileRecyclerView.setLayoutManager(mLayoutManager);
                // Declares that the RecyclerView's size does not depend on its content, so item
                // changes need not trigger a full relayout.
                listFileRecyclerView.setHasFixedSize(true);
                adapter.setListener(this);
                listFileRecyclerView.setAdapter(adapter);
            } else {
                textInform.setVisibility(View.VISIBLE);
            }
        }
        // The back button and the list decoration below are set whether or not a category was
        // loaded.
        backBtn.setOnClickListener(this);

        com.tk.browser.bitbrowser.ui.DividerItemDecoration dividerItemDecoration = new com.tk.browser.bitbrowser.ui.DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        listFileRecyclerView.addItemDecoration(dividerItemDecoration);
        listFileRecyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
    }
}
