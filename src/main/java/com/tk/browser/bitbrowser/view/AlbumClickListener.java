/*
 * A click listener on an album card that asks the card's controller to switch the main view to
 * that card's album.
 */
package com.tk.browser.bitbrowser.view;

import android.view.View;

/**
 * A tap on an album card shows that album in the main view.
 */
class AlbumClickListener implements View.OnClickListener {
    final AlbumView albumView;

    AlbumClickListener(AlbumView albumView) {
        this.albumView = albumView;
    }

    @Override
    public void onClick(View view) {
        // Until the card has a controller, a tap does nothing.
        if (albumView.controller != null) {
            albumView.controller.switchToTab(albumView.album, true, false, false);
        }
    }
}
