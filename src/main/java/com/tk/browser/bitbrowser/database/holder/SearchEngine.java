/*
 * An immutable value: the constructor sets all three fields, and no setters follow.
 */
package com.tk.browser.bitbrowser.database.holder;

/**
 * A search engine choice: its icon, its label and the query URL that the typed words are appended
 * to. AppSettings stores the URL of the chosen engine.
 */
public class SearchEngine {
    private int iconRes;
    private String title;
    private String url;

    public SearchEngine(int iconRes, String title, String url) {
        this.iconRes = iconRes;
        this.title = title;
        this.url = url;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
