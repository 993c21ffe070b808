/*
 * Base record pairing an integer id with a path string, both set in the constructor; BaseFile
 * extends it and overrides getPath and getItemId.
 */
package com.tk.browser.bitbrowser.filesystem;

public class BaseItem {
    int itemId = 0;
    String path;

    public BaseItem(int itemId, String path) {
        this.path = path;
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getPath() {
        return path;
    }
}
