/*
 * Closes the activity's custom view when playback completes. onError returns false, and per
 * MediaPlayer's contract that makes the player call its completion listener. So if this object is
 * registered for both events, errors close the view too.
 */
package com.tk.browser.bitbrowser.activity;

import android.media.MediaPlayer;

class MediaPlaybackListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    final BrowserActivity activity;

    @Override
    public void onCompletion(android.media.MediaPlayer mediaPlayer) {
        activity.hideCustomView();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }

    MediaPlaybackListener(final BrowserActivity activity) {
        this.activity = activity;
    }
}
