/*
 * Holds the browser's tabs in one static list shared across the process, in display order.
 * Replacing, removing or clearing a tab destroys it first when it is a BitWebView, and the methods
 * that change the list hold the TabManager class lock.
 */
package com.tk.browser.bitbrowser.controller;

import com.tk.browser.bitbrowser.view.BitWebView;

import java.util.LinkedList;
import java.util.List;

public class TabManager {

    private static List tabs = new LinkedList();

    public static AlbumController getTab(int index) {
        return (AlbumController) tabs.get(index);
    }

    /**
     * Returns the live list, not a copy, so changes made through it skip the lock and the destroy
     * step.
     */
    public static List getTabs() {
        return tabs;
    }

    public synchronized static void addTab(AlbumController tab) {
        tabs.add(tab);
    }

    public synchronized static void setTab(AlbumController tab, int index) {
        if (tabs.get(index) instanceof BitWebView) {
            ((BitWebView) tabs.get(index)).destroy();
        }
        tabs.set(index, tab);
    }

    public static int getTabCount() {
        return tabs.size();
    }


    public synchronized static void removeTab(AlbumController tab) {
        if (tab instanceof BitWebView) {
            ((BitWebView) tab).destroy();
        }
        tabs.remove(tab);
    }

    public synchronized static void insertTab(AlbumController tab, int position) {
        // Later tabs shift up: inserting at 1 into three tabs moves the old tabs 1 and 2 to
        // positions 2 and 3.
        tabs.add(position, tab);
    }


    public static int indexOfTab(AlbumController tab) {
        // Returns -1 when the tab is not in the list.
        return tabs.indexOf(tab);
    }

    public synchronized static void clearTabs() {
        for (AlbumController tab : (List<AlbumController>) tabs) {
            if (tab instanceof BitWebView) {
                ((BitWebView) tab).destroy();
            }
        }
        tabs.clear();
    }


}
