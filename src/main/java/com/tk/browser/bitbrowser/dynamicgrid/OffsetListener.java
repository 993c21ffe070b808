/*
 * Step callback given the from and to positions of a reorder.
 */
package com.tk.browser.bitbrowser.dynamicgrid;

interface OffsetListener {

    void onStep(int fromPosition, int toPosition);

}
