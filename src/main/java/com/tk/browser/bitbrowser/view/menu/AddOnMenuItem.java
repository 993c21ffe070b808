/*
 * Immutable value object: title, icon resource and id are fixed in the constructor and only read
 * afterwards, so one item can be kept and handed to a menu again.
 */
package com.tk.browser.bitbrowser.view.menu;

/**
 * An entry of the add-on menu grid: title, icon and the id its listener dispatches on.
 */
public class AddOnMenuItem {

    private final String title;
    private final int iconRes;
    private final int id;

    public AddOnMenuItem(String title, int iconRes, int id) {
        this.title = title;
        this.iconRes = iconRes;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getId() {
        return id;
    }
}
