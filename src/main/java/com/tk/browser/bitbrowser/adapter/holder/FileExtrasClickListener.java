/*
 * Opens the overflow popup for a file row and wires its choices to ExtrasMenuItemClickListener.
 * That listener reaches back into this object for the holder and the item.
 */
package com.tk.browser.bitbrowser.adapter.holder;

import android.view.View;
import android.widget.PopupMenu;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.ui.Layoutelements;

class FileExtrasClickListener implements View.OnClickListener {

    final ListFileStorageHolder holder;
    final View anchorView;
    final Layoutelements layoutelements;

    FileExtrasClickListener(ListFileStorageHolder holder, View anchorView, Layoutelements layoutelements) {
        this.holder = holder;
        this.anchorView = anchorView;
        this.layoutelements = layoutelements;
    }

    @Override
    public void onClick(final View v) {
        // The anchor is the stored view, not the clicked v. setupExtrasMenu passes the same button
        // for both.
        PopupMenu popupMenu = new PopupMenu(holder.activity, anchorView);
        popupMenu.setOnMenuItemClickListener(new ExtrasMenuItemClickListener(FileExtrasClickListener.this));
        popupMenu.inflate(R.menu.item_extras);
        popupMenu.show();
    }
}
