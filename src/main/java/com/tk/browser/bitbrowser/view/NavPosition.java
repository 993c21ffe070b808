/*
 * Plain two-value enum with no data or logic of its own.
 */
package com.tk.browser.bitbrowser.view;

/**
 * Edge of the screen that the bottom navigation bar is attached to.
 */
public enum NavPosition {
    TOP,
    BOTTOM
}
