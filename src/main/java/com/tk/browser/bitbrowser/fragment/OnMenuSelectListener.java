/*
 * Callback that receives the numeric id of a tapped menu grid entry.
 */
package com.tk.browser.bitbrowser.fragment;

public interface OnMenuSelectListener {
    void onMenuSelected(int menuType);
}
