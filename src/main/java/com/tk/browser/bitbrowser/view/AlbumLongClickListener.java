/*
 * A long-click listener on an album card that shows the card's full title text in a toast.
 */
package com.tk.browser.bitbrowser.view;

import android.view.View;

import com.tk.browser.bitbrowser.util.ToastWrapper;

/**
 * A long press on an album card shows its whole title, which the card may cut short.
 */
class AlbumLongClickListener implements View.OnLongClickListener {
    final AlbumView albumView;

    AlbumLongClickListener(AlbumView albumView) {
        this.albumView = albumView;
    }

    @Override
    public boolean onLongClick(View view) {
        // Shows the title text as it is now, in the card's own context.
        ToastWrapper.show(albumView.context, albumView.title.getText());
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
