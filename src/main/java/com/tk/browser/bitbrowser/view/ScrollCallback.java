/*
 * The new x/y scroll offsets come first, the previous ones after.
 */
package com.tk.browser.bitbrowser.view;

/**
 * Scroll changes of a BitWebView on systems without View.OnScrollChangeListener (before API 23).
 */
public interface ScrollCallback {

    void onScrollChanged(int x, int y, int oldX, int oldY);
}
