/*
 * Touch listener meant for the list's own touch events, since event.getX/getY are used as list
 * coordinates, and it tracks one gesture at a time in its fields. ACTION_DOWN records the start
 * point and the row under it. ACTION_MOVE decides at most once per gesture whether the drag is a
 * swipe, then moves and fades that row. ACTION_UP animates the row out and posts a
 * RowDismissRunnable, animates it back, or reports a tap. SwipeScrollListener drives the enabled
 * flag, and callbacks.isSwipeable can refuse a swipe per position.
 */
package com.tk.browser.bitbrowser.view.swipe;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

import com.tk.browser.bitbrowser.view.swipe.item.ListItem;

/**
 * Swipe-to-dismiss for the rows of a list. A row dragged sideways follows the finger and fades;
 * released past a third of its width it slides out and, after the dismiss delay, is reported to
 * removeTab; otherwise it slides back. A tap on a row is reported to onItemSelected. Swipes are
 * off while the list scrolls (see asScrollListener). Touches on a row's buttons stay with them.
 */
public class TouchDismissListener implements View.OnTouchListener {

    private final ListItem target;
    private final ItemActionListener callbacks;
    private final int touchSlop;
    private long dismissDelay = 0;
    private boolean enabled = true;
    private float downX;
    private float downY;
    /**
     * Row under the finger at ACTION_DOWN, or -1 when the press fell between or below rows.
     */
    private int position = -1;
    /**
     * Null when no row was hit or it is off screen, which makes MOVE and UP ignore the gesture.
     */
    private View row;
    private boolean swiping;
    private boolean moved;

    public TouchDismissListener(ListItem target, ItemActionListener callbacks) {
        this.target = target;
        this.callbacks = callbacks;
        this.touchSlop = ViewConfiguration.get(target.getView().getContext()).getScaledTouchSlop();
    }

    public void setDismissDelay(long dismissDelay) {
        this.dismissDelay = dismissDelay;
    }

    /**
     * A scroll listener for the same list: no swipe starts while the user scrolls it.
     */
    public AbsListView.OnScrollListener asScrollListener() {
        return new SwipeScrollListener(this);
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                swiping = false;
                moved = false;
                position = target.pointToPosition((int) event.getX(), (int) event.getY());
                row = position < 0 ? null : target.getChildAtPosition(position);
                // DOWN is never consumed, so the list still sees it and can start its own press
                // and scroll handling.
                return false;
            case MotionEvent.ACTION_MOVE: {
                if (row == null) {
                    return false;
                }
                float deltaX = event.getRawX() - downX;
                float deltaY = event.getRawY() - downY;
                if (Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop) {
                    moved = true;
                }
                // A swipe needs the drag to pass the slop sideways and to be more horizontal than
                // vertical. With a slop of 24, deltaX 40 and deltaY 10 start one, but deltaX 40
                // and deltaY 50 do not. Any move past the slop sets moved, so a later UP is no
                // tap.
                if (!swiping && enabled && Math.abs(deltaX) > touchSlop
                        && Math.abs(deltaX) > Math.abs(deltaY) && callbacks.isSwipeable(position)) {
                    swiping = true;
                    if (target.getView().getParent() != null) {
                        target.getView().getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // The list stops its own press and scroll handling of this gesture.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    target.getView().onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    row.setTranslationX(deltaX);
                    // Alpha falls with the share of the row width dragged: 270 px on a 1080 px row
                    // gives 0.75. Math.max(1, ...) keeps a zero width before layout from dividing
                    // by zero.
                    row.setAlpha(Math.max(0f, 1f - Math.abs(deltaX) / Math.max(1, row.getWidth())));
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_UP: {
                if (row == null) {
                    return false;
                }
                float deltaX = event.getRawX() - downX;
                if (swiping) {
                    swiping = false;
                    long duration = row.getResources().getInteger(android.R.integer.config_shortAnimTime);
                    // On a 900 px row, a release past 300 px either way slides the row out;
                    // anything shorter slides it back.
                    if (Math.abs(deltaX) > row.getWidth() / 3f) {
                        row.animate().translationX(deltaX > 0 ? row.getWidth() : -row.getWidth())
                                .alpha(0f).setDuration(duration);
                        // removeTab is reached only after the animation plus dismissDelay. Until
                        // then the row stays slid out and transparent.
                        row.postDelayed(new RowDismissRunnable(this, row, position), duration + dismissDelay);
                    } else {
                        row.animate().translationX(0).alpha(1f).setDuration(duration);
                    }
                    return true;
                }
                if (!moved) {
                    // Consuming the UP keeps the list from also treating it as its own click.
                    callbacks.onItemSelected(target, position);
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_CANCEL:
                if (swiping && row != null) {
                    // The snap-back has no duration set, so the animator's default length applies.
                    row.animate().translationX(0).alpha(1f);
                }
                swiping = false;
                return false;
            default:
                return swiping;
        }
    }

    /**
     * Called by RowDismissRunnable once a swiped-out row may go.
     */
    void dismiss(View row, int position) {
        // The view is reset before removeTab because a ListView recycles row views, so it would
        // otherwise stay hidden for the item it shows next.
        row.setTranslationX(0);
        row.setAlpha(1f);
        callbacks.removeTab(target, position);
    }
}
