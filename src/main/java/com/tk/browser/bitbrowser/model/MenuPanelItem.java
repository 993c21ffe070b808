/*
 * Holds the display data of one menu panel entry in plain getter and setter pairs. hidden is
 * written by setHidden and read only through isVisible, inverted; reset clears only the two
 * colours and leaves id, index, title, icon and visibility as they are.
 */
package com.tk.browser.bitbrowser.model;

/**
 * One entry of the bottom menu panel. The id is also the action the panel reports when the entry
 * is tapped; index orders the entries; a hidden entry is left out of the panel.
 */
public class MenuPanelItem {
    private int id;
    private int index;
    private String title;
    private int iconRes;
    /**
     * Both colours start at 0, the same value reset writes, so a new entry is also untinted.
     */
    private int textColor;
    private int iconColor;
    private boolean hidden;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getIconColor() {
        return iconColor;
    }

    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * A new entry has hidden false, so it is visible until setHidden(true) is called.
     */
    public boolean isVisible() {
        return !hidden;
    }

    /**
     * Drops the text and icon colours, so the entry is drawn untinted until new colours are set.
     */
    public void reset() {
        textColor = 0;
        iconColor = 0;
    }
}
