/*
 * Shows the bookmark folder hierarchy as an expanded tree so the user can pick a folder. onCreate
 * binds the views, then setupExtras builds the tree. createRootNode starts from an empty library
 * root, and loadFolders fills it by asking the Realm database for each folder's children,
 * recursing into every type-3 entry. The finished root goes to an AndroidTreeView that is placed
 * in the container. Node clicks and long clicks go to FolderSelectListener and
 * FolderLongClickListener, built with this activity. The firstLoad flag is never reset, so only
 * the first loadFolders call per instance is treated as the top level.
 */
package com.tk.browser.bitbrowser.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ppamorim.dragger.DraggerPosition;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.Bookmark;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.model.TreeNode;
import com.tk.browser.bitbrowser.util.FontUtils;
import com.tk.browser.bitbrowser.view.ThemeUtils;
import com.unnamed.b.atv.model.TreeNode.TreeNodeLongClickListener;
import com.tk.browser.bitbrowser.view.treeview.FolderItem;
import com.unnamed.b.atv.model.TreeNode.TreeNodeClickListener;
import com.tk.browser.bitbrowser.view.treeview.TreeNodeViewHolder;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.List;

public final class BookmarkFolderSelectActivity extends BaseDraggerActivity
{
    @BindView(R.id.containerTreeView)
    RelativeLayout containerTreeView;
    AndroidTreeView treeView;
    protected Context context2;
    RealmDatabase bookmarkDatabase;
    Intent resultIntent = new Intent();
    /**
     * While false, loadFolders ignores its argument's id and loads parent id 0; the first call
     * flips it.
     */
    boolean firstLoad = false;
    @BindView(R.id.rootViewSelectFolder)
    LinearLayout rootViewSelectFolder;
    /**
     * Both listeners receive this activity at field initialisation, before onCreate has run.
     */
    private TreeNodeClickListener nodeClickListener = new FolderSelectListener(this);
    private TreeNodeLongClickListener nodeLongClickListener = new FolderLongClickListener(this);

    // Recursively adds the folders below the given node; the first call loads the top-level folders.
    private void loadFolders(Object parentFolder)
    {
        List<Bookmark> children;
        if (!this.firstLoad) {
            this.firstLoad = true;
            // The top level is parent id 0, because the library root passed in has no bookmark id
            // of its own.
            children = RealmDatabase.getInstance().getChildBookmarks(0);
        } else {
            // Every later call gets a node built in the loop below, which is the project's
            // TreeNode, so this cast holds.
            children = RealmDatabase.getInstance().getChildBookmarks(((TreeNode) parentFolder).getId());
        }
        // A null or empty list adds nothing, which ends the recursion at folders without children.
        if (children != null && children.size() != 0) {
            for (int i = 0; i < children.size(); i++) {
                // Only folders (type 3) can be parents; plain bookmarks are left out of the tree.
                if (children.get(i).getType() != 3) {
                    continue;
                }
                FolderItem folderItem = new FolderItem(R.drawable.tk_bookmark_folder, children.get(i).getFolderName(), children.get(i).getId());
                TreeNode lastChild = new TreeNode(folderItem);
                lastChild.setParentId(children.get(i).getParentId());
                lastChild.setId(children.get(i).getId());
                // Depth-first: a folder's whole subtree is loaded before the folder is attached.
                // For example, folder 5 under the root gets its subfolders added first, and then
                // it is added to the root.
                loadFolders(lastChild);
                // Parent id 0 means the node being filled is the library root from createRootNode,
                // so it is cast to the library type; deeper parents are project TreeNodes.
                if (children.get(i).getParentId() == 0) {
                    ((com.unnamed.b.atv.model.TreeNode) parentFolder).addChild(lastChild);
                } else {
                    ((TreeNode) parentFolder).addChild(lastChild);
                }
            }
        }
    }

    /**
     * Returns a fresh root that already holds the entire folder tree.
     */
    private com.unnamed.b.atv.model.TreeNode createRootNode()
    {
        com.unnamed.b.atv.model.TreeNode root = com.unnamed.b.atv.model.TreeNode.root();
        loadFolders(root);
        return root;
    }

    @Override
    protected void setupExtras()
    {
        super.setupExtras();
        com.unnamed.b.atv.model.TreeNode rootFolder = createRootNode();
        // Uses context2, so onCreate must set it before calling setupExtras.
        this.treeView = new AndroidTreeView(this.context2, rootFolder);
        this.treeView.setDefaultAnimation(true);
        this.treeView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
        this.treeView.setDefaultViewHolder(TreeNodeViewHolder.class);
        this.treeView.setDefaultNodeClickListener(this.nodeClickListener);
        this.treeView.setDefaultNodeLongClickListener(this.nodeLongClickListener);
        // containerTreeView must already be bound by ButterKnife, or this line fails.
        this.containerTreeView.addView(this.treeView.getView());
        // All folders start expanded, so the user sees every level without tapping.
        this.treeView.expandAll();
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

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_bookmark_select_folder);
        // Must come before setupExtras, which adds the tree to containerTreeView.
        ButterKnife.bind(this);
        // Set here because setupExtras, called next, hands it to the tree view.
        this.context2 = this;
        bookmarkDatabase = RealmDatabase.getInstance();
        super.initDataStore();
        setupExtras();
        super.setDraggerPosition(DraggerPosition.RIGHT);
        FontUtils.applyFont(this.rootViewSelectFolder, 0);
        FontUtils.applyFont(findViewById(R.id.textViewTitle), 2);
    }
}
