/*
 * Three callbacks that a SwitcherPanel makes as it moves between showing the tab strip and
 * covering it.
 */
package com.tk.browser.bitbrowser.view;

/**
 * Status listener of a SwitcherPanel: clearFocus when it starts to move, show when the tab strip
 * has been revealed, hide when the main view covers it again.
 */
public interface BrowserViewCallback {

    void clearFocus();

    void hide();

    void show();
}
