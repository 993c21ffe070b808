/*
 * Uses the same gesture model as OmniboxTouchListener on the vertical axis: fields track one
 * gesture in raw screen coordinates, AlbumTouchCallback.canDismiss decides whether a swipe may
 * start for this token, and a dismissal ends in ViewDismissRunnable once the slide-out animation
 * has finished.
 */
package com.tk.browser.bitbrowser.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Vertical swipe-to-dismiss for one view. The view follows the finger and fades; released past
 * half its height it slides out and the callback's onDismiss runs, otherwise it slides back.
 * Taps are left to the view's click listeners.
 */
class ViewTouchListener implements View.OnTouchListener {
    private final View view;
    private final Object token;
    private final AlbumTouchCallback callback;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;

    ViewTouchListener(View view, Object token, AlbumTouchCallback callback) {
        this.view = view;
        this.token = token;
        this.callback = callback;
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                swiping = false;
                // false keeps the press with the view, so a tap still clicks; this listener sees
                // later events only while the view takes the gesture.
                return false;
            case MotionEvent.ACTION_MOVE: {
                float deltaY = event.getRawY() - downY;
                // Starts past the touch slop, when the move is mostly vertical, and only if the
                // callback allows this token; with a slop of 16 px, dy 40 and dx 10 starts it.
                if (!swiping && Math.abs(deltaY) > touchSlop
                        && Math.abs(deltaY) > Math.abs(event.getRawX() - downX)
                        && callback.canDismiss(token)) {
                    swiping = true;
                    if (view.getParent() != null) {
                        // Keeps a scrolling parent from taking the gesture over once the swipe has
                        // begun.
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // The press ends here, so no click follows the swipe.
                    view.setPressed(false);
                    view.cancelLongPress();
                }
                if (swiping) {
                    view.setTranslationY(deltaY);
                    // Reaches full transparency at a drag of the full height: on a 200 px tall
                    // view a 50 px drag gives 0.75.
                    view.setAlpha(Math.max(0f, 1f - Math.abs(deltaY) / Math.max(1, view.getHeight())));
                }
                return swiping;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!swiping) {
                    return false;
                }
                swiping = false;
                float deltaY = event.getRawY() - downY;
                long duration = view.getResources().getInteger(android.R.integer.config_shortAnimTime);
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(deltaY) > view.getHeight() / 2f) {
                    // Slides out in the direction of the drag, by the view's full height.
                    view.animate().translationY(deltaY > 0 ? view.getHeight() : -view.getHeight())
                            .alpha(0f).setDuration(duration)
                            .withEndAction(new ViewDismissRunnable(view, token, callback));
                } else {
                    view.animate().translationY(0).alpha(1f).setDuration(duration);
                }
                return true;
            }
            default:
                return swiping;
        }
    }
}
