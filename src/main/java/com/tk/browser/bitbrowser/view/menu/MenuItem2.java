package com.tk.browser.bitbrowser.view.menu;

/**
 * One add-on entry of the menu dialog grid: its label, icon and the id the click listener
 * switches on.
 */
public class MenuItem2 {
    private String title;
    private int iconRes;
    private int id;

    public MenuItem2(String title, int iconRes, int id) {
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
