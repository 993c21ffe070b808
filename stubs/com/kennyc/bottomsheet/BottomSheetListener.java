package com.kennyc.bottomsheet;

import android.view.MenuItem;

/**
 * Stand-in for the Kennyc BottomSheet library's listener (com.kennyc:bottomsheet 2.x, which no
 * registry serves): told when a bottom sheet shows, when one of its items is chosen and when it
 * goes away.
 */
public interface BottomSheetListener {

    /**
     * The sheet is on screen.
     */
    void onSheetShown();

    /**
     * The user chose an item; the sheet closes right after.
     */
    void onSheetItemSelected(MenuItem item);

    /**
     * The sheet is gone; which is the position of the chosen item, or -1 when none was chosen.
     */
    void onSheetDismissed(int which);
}
