/*
 * One callback that carries both the tapped entry and its position.
 */
package com.tk.browser.bitbrowser.view.menu;

/**
 * Hears taps on the entries of a MenuDialog.
 */
public interface MenuActionListener {

    void onItemClick(AddOnMenuItem item, int position);
}
