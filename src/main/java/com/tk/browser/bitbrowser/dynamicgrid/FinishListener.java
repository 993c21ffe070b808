/*
 * Single no-argument callback, onFinished, invoked by its caller on completion.
 */
package com.tk.browser.bitbrowser.dynamicgrid;

public interface FinishListener {

    void onFinished();
}
