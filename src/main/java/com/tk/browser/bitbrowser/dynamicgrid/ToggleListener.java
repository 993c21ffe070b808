/*
 * Callback told whether the grid switched wobbling on or off.
 */
package com.tk.browser.bitbrowser.dynamicgrid;

public interface ToggleListener {

    void onStateChanged(boolean isWobbling);
}
