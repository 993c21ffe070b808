/*
 * Handles the choices in a file row's overflow popup. Share sends the row's file through
 * ShareUtils, and about opens the properties dialog. Both use the holder and item kept by the
 * parent click listener.
 */
package com.tk.browser.bitbrowser.adapter.holder;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.util.ShareUtils;

import java.io.File;
import java.util.ArrayList;

class ExtrasMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    final FileExtrasClickListener parent;

    ExtrasMenuItemClickListener(FileExtrasClickListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share:
                ArrayList<File> filesToSend = new ArrayList<>();
                // Shares exactly one file, the row's.
                filesToSend.add(new File(parent.layoutelements.getPath()));
                ShareUtils.shareFiles(parent.holder.activity, filesToSend);
                return true;

            case R.id.about:
                parent.holder.showProperties(parent.layoutelements);
                return true;
        }
        // Other ids are reported as unhandled, so the event can go on to other handlers.
        return false;
    }
}
