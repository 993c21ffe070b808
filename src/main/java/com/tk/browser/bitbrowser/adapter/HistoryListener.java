/*
 * Callbacks the expandable history adapter sends for a row's tap, bookmark toggle and long press.
 */
package com.tk.browser.bitbrowser.adapter;

import com.tk.browser.bitbrowser.database.History;

public interface HistoryListener
{
    void onEntryClicked(History entry);
    void onEntryChecked(History entry, boolean isBookmark);
    void onEntryLongClicked(History entry);
}
