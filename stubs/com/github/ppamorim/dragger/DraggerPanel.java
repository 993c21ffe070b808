package com.github.ppamorim.dragger;

import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for the Dragger library's panel (com.github.ppamorim:dragger, which no registry
 * serves): holds a screen's layout and lets the user drag it toward the edge of its
 * {@link DraggerPosition}. Released past a third of the panel's size, the screen closes; short of
 * that it slides back.
 */
public class DraggerPanel extends FrameLayout {

    private final DraggerActivity activity;

    private final int touchSlop;

    private DraggerPosition draggerPosition = DraggerPosition.TOP;

    // how much the panel lags behind the finger: at 10 it moves half the finger's distance
    private float friction;

    private float downX;

    private float downY;

    public DraggerPanel(DraggerActivity activity) {
        super(activity);
        this.activity = activity;
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    public void setDraggerPosition(DraggerPosition draggerPosition) {
        this.draggerPosition = draggerPosition;
    }

    public void setFriction(float friction) {
        this.friction = friction;
    }

    /**
     * Takes the touch over from the children once the finger has moved toward the closing edge.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && dragDistance(event) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(Math.max(0, dragDistance(event)) / (1 + friction / 10));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean horizontal = draggerPosition == DraggerPosition.LEFT || draggerPosition == DraggerPosition.RIGHT;
                float moved = Math.abs(horizontal ? getTranslationX() : getTranslationY());
                if (moved > (horizontal ? getWidth() : getHeight()) / 3f) {
                    activity.closeActivity();
                } else {
                    animate().translationX(0).translationY(0).start();
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * How far the finger has gone toward the closing edge since it went down.
     */
    private float dragDistance(MotionEvent event) {
        switch (draggerPosition) {
            case LEFT:
                return downX - event.getRawX();
            case RIGHT:
                return event.getRawX() - downX;
            case BOTTOM:
                return event.getRawY() - downY;
            default:
                return downY - event.getRawY();
        }
    }

    private void moveTo(float distance) {
        switch (draggerPosition) {
            case LEFT:
                setTranslationX(-distance);
                break;
            case RIGHT:
                setTranslationX(distance);
                break;
            case BOTTOM:
                setTranslationY(distance);
                break;
            default:
                setTranslationY(-distance);
                break;
        }
    }
}
