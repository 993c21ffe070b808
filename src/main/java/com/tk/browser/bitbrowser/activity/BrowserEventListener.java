/*
 * Declares an empty public interface with no methods to implement.
 */
package com.tk.browser.bitbrowser.activity;

public interface BrowserEventListener {
}
