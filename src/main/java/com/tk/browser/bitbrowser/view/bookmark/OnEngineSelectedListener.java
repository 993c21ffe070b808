/*
 * Callback receiving the list position of a chosen search engine.
 */
package com.tk.browser.bitbrowser.view.bookmark;

public interface OnEngineSelectedListener {
    public void onEngineSelected(int position);
}
