/*
 * Follows one gesture, from ACTION_DOWN to ACTION_UP or ACTION_CANCEL, in the downX, downY and
 * swiping fields, measured in raw screen coordinates. A swipe starts at most once per gesture and
 * only while the OmniboxLock allows editing; after that the listener consumes the events. Every
 * swipe that started ends with exactly one onOmniboxDismissed call and the view animating back
 * into place.
 */
package com.tk.browser.bitbrowser.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Horizontal swipe on the omnibox. While the finger moves sideways the omnibox view follows it
 * and typing is locked; a swipe longer than a quarter of the view's width is reported as a
 * dismissal by the user (forward when swiped to the left), a shorter one as a cancelled swipe.
 * Taps and vertical moves are left to the omnibox.
 */
public class OmniboxTouchListener implements View.OnTouchListener {

    private final View view;
    private final OmniboxLock lock;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;

    public OmniboxTouchListener(View view, OmniboxLock lock) {
        this.view = view;
        this.lock = lock;
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because the view itself moves; positions relative to
                // the translated view would shift along with it.
                downX = event.getRawX();
                downY = event.getRawY();
                swiping = false;
                // false leaves the press to the omnibox; this listener sees the rest of the
                // gesture only as long as the omnibox takes this down event.
                return false;
            case MotionEvent.ACTION_MOVE: {
                float deltaX = event.getRawX() - downX;
                // Starts only past the touch slop and when the move is more sideways than
                // vertical: with a slop of 16 px, dx 20 and dy 5 starts a swipe, while dx 20 and
                // dy 30 does not.
                if (!swiping && Math.abs(deltaX) > touchSlop
                        && Math.abs(deltaX) > Math.abs(event.getRawY() - downY)
                        && lock.isEditable()) {
                    swiping = true;
                    lock.disableEditing();
                }
                if (swiping) {
                    view.setTranslationX(deltaX);
                    // Fades with distance but never below 0.2: on a 400 px wide view a 200 px drag
                    // gives 0.5, and 320 px or more gives 0.2. Math.max(1, width) avoids dividing
                    // by zero before layout.
                    view.setAlpha(Math.max(0.2f, 1f - Math.abs(deltaX) / Math.max(1, view.getWidth())));
                }
                return swiping;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!swiping) {
                    return false;
                }
                float deltaX = event.getRawX() - downX;
                swiping = false;
                view.animate().translationX(0).alpha(1f).setDuration(
                        view.getResources().getInteger(android.R.integer.config_shortAnimTime));
                // A cancelled gesture never counts; on a 400 px wide view an UP needs a drag of
                // more than 100 px.
                boolean dismissed = event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(deltaX) > view.getWidth() / 4f;
                // Reported after the return animation has started, in the dismissed and the short
                // case alike.
                lock.onOmniboxDismissed(dismissed, deltaX < 0);
                return true;
            }
            default:
                return swiping;
        }
    }
}
