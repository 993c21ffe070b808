/*
 * Builds the view for one node of the folder tree as a single TextView, made in code with no
 * layout resource. The FolderItem's icon is drawn on its left and its name is the text.
 */
package com.tk.browser.bitbrowser.view.treeview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.unnamed.b.atv.model.TreeNode;

/**
 * Row of a folder tree node: the folder icon followed by the folder name. The tree's container
 * style indents each level. The tree view creates it by its Context constructor.
 */
public class TreeNodeViewHolder extends TreeNode.BaseNodeViewHolder<FolderItem> {

    public TreeNodeViewHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, FolderItem value) {
        TextView row = new TextView(context);
        // 16 dp in pixels: at density 3 this gives 48 px at the sides, 24 px above and below, and
        // 24 px between icon and text.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setCompoundDrawablePadding(padding / 2);
        row.setCompoundDrawablesWithIntrinsicBounds(value.icon, 0, 0, 0);
        row.setText(value.name);
        return row;
    }
}
