package com.tk.browser.bitbrowser.view;

/**
 * Lets OmniboxTouchListener lock the omnibox while it is swiped and tell when the swipe ends.
 */
public interface OmniboxLock {

    /**
     * Called when a swipe ends. byUser is true when the swipe went far enough to count; forward
     * tells its direction (towards the next tab).
     */
    void onOmniboxDismissed(boolean byUser, boolean forward);

    /**
     * Whether the omnibox may be swiped now.
     */
    boolean isEditable();

    /**
     * Stops typing into the omnibox while it is swiped.
     */
    void disableEditing();
}
