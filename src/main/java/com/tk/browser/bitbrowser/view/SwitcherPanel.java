/*
 * State lives in status and busy: slideTo sets SLIDING and busy before it starts the animation,
 * and onSlideEnd, reached through SlideEndListener, sets the target and clears busy. Only the last
 * child moves, by translationY; the other children stay put. expand and collapse may be called
 * mid-slide, because SLIDING never equals a target.
 */
package com.tk.browser.bitbrowser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the tab strip (first child) under the main view (last child). Expanded, the main view
 * covers the strip; collapsed, the main view is slid down by the cover height (the strip's own
 * height until setCoverHeight is called) so the strip shows above it. The status listener hears
 * clearFocus when a slide starts, show when the strip has been revealed and hide when it has been
 * covered again.
 */
public class SwitcherPanel extends FrameLayout {

    /**
     * Starts as EXPANDED, which matches a main view that has not been moved.
     */
    private PanelState status = PanelState.EXPANDED;
    private BrowserViewCallback statusListener;
    /**
     * 0 or less means the strip's measured height at the moment collapse runs is used.
     */
    private float coverHeight = 0;
    private boolean busy = false;

    public SwitcherPanel(Context context) {
        super(context);
    }

    public SwitcherPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatusListener(BrowserViewCallback statusListener) {
        this.statusListener = statusListener;
    }

    public PanelState getStatus() {
        return status;
    }

    /**
     * True while the main view slides.
     */
    public boolean isBusy() {
        return busy;
    }

    /**
     * True while the tab strip is not covered by the main view.
     */
    public boolean isShowing() {
        return status != PanelState.EXPANDED;
    }

    public void setCoverHeight(float coverHeight) {
        this.coverHeight = coverHeight;
    }

    /**
     * Fixes the panel's height in its layout parameters.
     */
    public void setHeight(int height) {
        if (getLayoutParams() != null) {
            // Does nothing while the panel has no layout parameters, for example before it is
            // attached; setting them again makes the panel lay out again.
            getLayoutParams().height = height;
            setLayoutParams(getLayoutParams());
        }
    }

    /**
     * Slides the main view back over the tab strip.
     */
    public void expand() {
        slideTo(0, PanelState.EXPANDED);
    }

    /**
     * Slides the main view down to show the tab strip.
     */
    public void collapse() {
        float distance = coverHeight;
        if (distance <= 0 && getChildCount() > 1) {
            // Example: with no cover height set and a strip 240 px tall, the main view slides down
            // 240 px.
            distance = getChildAt(0).getHeight();
        }
        slideTo(distance, PanelState.COLLAPSED);
    }

    private void slideTo(float translationY, PanelState target) {
        // Asking for the state already reached does nothing, not even clearFocus; with fewer than
        // two children there is no strip to show.
        if (status == target || getChildCount() < 2) {
            return;
        }
        View mainView = getChildAt(getChildCount() - 1);
        // A slide still running ends first, so its end callback cannot overwrite the new status.
        mainView.animate().cancel();
        if (statusListener != null) {
            // clearFocus goes out once per slide started, before busy and status change.
            statusListener.clearFocus();
        }
        busy = true;
        // Set before the animation starts, so isBusy and getStatus already report the slide to
        // anyone who asks during it.
        status = PanelState.SLIDING;
        mainView.animate().translationY(translationY)
                .setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                .setListener(new SlideEndListener(this, target));
    }

    /**
     * Called by SlideEndListener when a slide has ended.
     */
    void onSlideEnd(PanelState target) {
        busy = false;
        // show follows a finished collapse and hide a finished expand, including slides cut short
        // by a newer one.
        status = target;
        if (statusListener != null) {
            if (target == PanelState.COLLAPSED) {
                statusListener.show();
            } else {
                statusListener.hide();
            }
        }
    }
}
