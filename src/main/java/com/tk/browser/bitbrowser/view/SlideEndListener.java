/*
 * One instance per slide carries the state that slide aims for. onAnimationEnd runs after a normal
 * finish and also after a cancel, so the panel always leaves SLIDING.
 */
package com.tk.browser.bitbrowser.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends a SwitcherPanel slide in the status it was heading for, also when the slide is cut short.
 */
class SlideEndListener extends AnimatorListenerAdapter {
    final SwitcherPanel panel;
    final PanelState target;

    SlideEndListener(SwitcherPanel panel, PanelState target) {
        this.panel = panel;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        panel.onSlideEnd(target);
    }
}
