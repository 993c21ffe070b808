/*
 * Extends the tree-view library's node with two ints set after construction; because getId is
 * overridden, any caller of getId on these nodes receives the stored bookmark id.
 */
package com.tk.browser.bitbrowser.model;

/**
 * A node of the bookmark folder tree. Besides its value it carries the folder's bookmark id and
 * parent id, so its children can be looked up by parent id before it is attached.
 */
public class TreeNode extends com.unnamed.b.atv.model.TreeNode {

    /**
     * 0 until setId is called.
     */
    private int id;
    private int parentId;

    public TreeNode(Object value) {
        super(value);
    }

    /**
     * The bookmark id of the folder, not the tree's own child number.
     */
    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
