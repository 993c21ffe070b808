/*
 * Extends StringHolder, passing its single string value up unchanged.
 */
package com.tk.browser.bitbrowser.database.holder;

public class HistoryGroup extends StringHolder {

    private int offset = 0;

    public HistoryGroup(String value) {
        super(value);
    }
}
