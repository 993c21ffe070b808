/*
 * Plain mutable holder that TreeNodeViewHolder reads to draw one folder row; icon is a drawable
 * resource id.
 */
package com.tk.browser.bitbrowser.view.treeview;

/**
 * Value of a folder tree node: the icon, the folder name shown and the folder's bookmark id.
 */
public class FolderItem {
    public int icon;
    public String name;
    public int id;

    public FolderItem(int icon, String name, int id) {
        this.icon = icon;
        this.name = name;
        this.id = id;
    }
}
