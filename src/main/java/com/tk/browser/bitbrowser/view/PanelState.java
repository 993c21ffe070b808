/*
 * SwitcherPanel sets SLIDING when a slide starts and the target value when that slide ends.
 */
package com.tk.browser.bitbrowser.view;

/**
 * Position of the SwitcherPanel: EXPANDED when the main view covers the tab strip, COLLAPSED when
 * the main view is slid aside and the strip shows, SLIDING while it moves.
 */
public enum PanelState {
    EXPANDED,
    COLLAPSED,
    SLIDING
}
