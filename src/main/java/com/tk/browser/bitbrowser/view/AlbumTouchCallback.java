/*
 * A swipe-to-dismiss callback for an album card that closes the album through the card's
 * controller.
 */
package com.tk.browser.bitbrowser.view;

import android.view.View;

/**
 * A card swiped off the strip closes its album.
 */
class AlbumTouchCallback {
    final AlbumView albumView;

    AlbumTouchCallback(AlbumView albumView) {
        this.albumView = albumView;
    }

    boolean canDismiss(Object token) {
        // A swipe is allowed only once the card has a controller, so onDismiss can use the
        // controller without a null check. The token is ignored.
        return albumView.controller != null;
    }

    void onDismiss(View view, Object token) {
        albumView.controller.onTabClosed(albumView.album);
    }
}
