/*
 * Callback through which a tapped category row hands its menu-panel item to its owner.
 */
package com.tk.browser.bitbrowser.adapter.holder;

import com.tk.browser.bitbrowser.model.MenuPanelItem;

public interface CategoryClickCallback {
    void onCategoryClick(MenuPanelItem category);
}
