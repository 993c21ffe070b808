/*
 * Callback for closing or selecting a tab by its list index.
 */
package com.tk.browser.bitbrowser.adapter;

public interface TabActionListener {

    public void onTabClose(final int index);

    public void onTabSelect(final int index);
}
