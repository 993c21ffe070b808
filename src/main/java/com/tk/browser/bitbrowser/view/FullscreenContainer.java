/*
 * A FrameLayout with a black background that takes every touch reaching it, so a full-screen
 * custom view can sit above the browser.
 */
package com.tk.browser.bitbrowser.view;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Black full-screen frame that holds a page's custom view (HTML5 video) over the browser.
 */
public class FullscreenContainer extends FrameLayout {

    public FullscreenContainer(Context context) {
        super(context);
        // Black fills whatever the custom view does not cover.
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Touches never fall through to the browser below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Children still receive touches first in normal dispatch. Only touches they leave end
        // here and are consumed.
        return true;
    }
}
