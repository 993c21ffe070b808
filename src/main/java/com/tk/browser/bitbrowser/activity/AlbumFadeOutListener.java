/*
 * Animation listener in which only the end callback acts; the start and repeat callbacks do
 * nothing.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the shown album has faded out, the main content shows the next album in its place.
 */
class AlbumFadeOutListener implements Animation.AnimationListener {
    final BrowserActivity activity;
    final View nextAlbumView;

    AlbumFadeOutListener(BrowserActivity activity, View nextAlbumView) {
        this.activity = activity;
        this.nextAlbumView = nextAlbumView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clearing first leaves mainContent holding exactly one album. nextAlbumView must have no
        // other parent, or addView throws IllegalStateException.
        activity.mainContent.removeAllViews();
        activity.mainContent.addView(nextAlbumView);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
