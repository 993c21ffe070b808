/*
 * Wraps one string fixed at construction and returns it unchanged from getValue.
 */
package com.tk.browser.bitbrowser.database.holder;

public class StringHolder {
    private int counter = 0;

    private String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
