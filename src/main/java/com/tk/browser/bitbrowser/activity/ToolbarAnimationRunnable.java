/*
 * Slides the bottom navigation view off screen or back by animating its Y translation over 300 ms.
 * The target depends on the activity's nav position and scroll direction.
 */
package com.tk.browser.bitbrowser.activity;

/**
 * Runnable for animating bottom navigation view whether it will be
 * hidden or shown
 */
class ToolbarAnimationRunnable implements Runnable {
    final BrowserActivity activity;
    ToolbarAnimationRunnable(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Get the view height for the first time
        if (activity.bottomNavHeight <= 0) {
            // The height is cached once nonzero; a view not yet laid out reports 0 and is measured
            // again on the next run.
            activity.bottomNavHeight = activity.bottomNavView.getHeight();
        }

        // Zero means shown. At TOP, direction -1 moves it up by its height; at BOTTOM, any other
        // direction moves it down. For example, a height of 120 gives -120 or 120.
        int navDestination = 0;
        switch (activity.navPosition) {
            case TOP:
                if (activity.scrollDirection == -1) {
                    navDestination = -activity.bottomNavHeight;
                }
                break;
            case BOTTOM:
                if (activity.scrollDirection != -1) {
                    navDestination = activity.bottomNavHeight;
                }
                break;
        }
        com.nineoldandroids.view.ViewPropertyAnimator.animate(activity.bottomNavView)
                .setDuration(300L)
                .translationY(navDestination);
    }
}
