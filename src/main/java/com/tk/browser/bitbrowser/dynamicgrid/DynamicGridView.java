/*
 * Extends GridView with drag re-ordering. It keeps its own scroll, click and long-click listeners
 * in the real slots and forwards to the caller's listeners, which it holds in fields. A drag runs
 * over shared fields: startDrag takes a snapshot of the item ids and draws a picture of the cell,
 * and onTouchEvent moves that picture. handleCellSwitch asks the drag listener to re-order and
 * picks an animator by API level. touchEventsEnded, or handleScrollFinished after a scroll, ends
 * the drag. startEditMode must come first, because a long press lifts a cell only in edit mode.
 */
package com.tk.browser.bitbrowser.dynamicgrid;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.view.HomeGridAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A grid whose cells can be re-ordered by dragging. In edit mode (startEditMode) the cells
 * wobble, taps are ignored and a long press lifts a cell: a picture of it follows the finger, and
 * whenever it is over another cell the drag listener moves the item there (onItemRemoved with the
 * lifted position when the drag starts, onItemMoved(from, to) on each move; the listener re-orders
 * the adapter's list) and the cells in between slide to their new places. Near the top or bottom
 * edge the grid scrolls. Outside edit mode clicks and long clicks go to the listeners set.
 */
public class DynamicGridView extends GridView {

    /**
     * Scroll distance per move event, in dp, while the lifted cell touches an edge; at density 3
     * it is 24 px, rounded.
     */
    private static final int SCROLL_STEP_DP = 8;
    /**
     * Length in milliseconds of the slide in animateReorder.
     */
    private static final int MOVE_DURATION = 300;

    /**
     * Extra shift added to the picture's position on each move, and zeroed when a drag starts. It
     * is package-visible, like the fields below, so the listener and animator classes that are
     * given this grid can reach it.
     */
    int totalOffsetX = 0;
    int totalOffsetY = 0;
    View mobileView;
    /**
     * -1 while nothing is lifted; touchEventsEnded resets it to that value.
     */
    long mobileItemId = -1L;
    boolean cellIsMobile = false;
    /**
     * True only when the latest move event started a scroll; it decides whether lifting the finger
     * drops the cell at once or waits.
     */
    boolean mobileScrolling = false;
    /**
     * Set when the finger lifted during a scroll; handleScrollFinished then drops the cell.
     */
    boolean waitingForScrollFinish = false;
    boolean wobbleEnabled = true;
    int scrollState = OnScrollListener.SCROLL_STATE_IDLE;
    /**
     * The caller's scroll listener; the real slot holds the grid's own WobbleScrollListener.
     */
    OnScrollListener userScrollListener;

    private boolean editMode = false;
    private ItemChangeListener dragListener;
    private OnItemClickListener userItemClickListener;
    private OnItemLongClickListener userItemLongClickListener;
    /**
     * The picture of the lifted cell, drawn over the children in dispatchDraw; null when nothing
     * is lifted.
     */
    private BitmapDrawable hoverCell;
    private Rect hoverCellOriginalBounds;
    private Rect hoverCellCurrentBounds;
    /**
     * Where the current stretch of finger travel began; it moves to the last event point after
     * each cell switch.
     */
    private int downX = -1;
    private int downY = -1;
    private int lastEventX = -1;
    private int lastEventY = -1;
    /**
     * Item ids in adapter order, taken when a drag starts and after each move, and cleared on
     * drop; the lifted item's position is read from this list.
     */
    private final List<Long> idList = new ArrayList<>();
    /**
     * Every wobble animator started, so that stopEditMode can cancel them all.
     */
    private final List<Animator> wobbleAnimators = new LinkedList<>();

    public DynamicGridView(Context context) {
        super(context);
        init();
    }

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The super setters are needed here: this class's own setters only store the caller's
        // listener, so calling them would install nothing.
        super.setOnScrollListener(new WobbleScrollListener(this));
        super.setOnItemClickListener(new GridItemClickListener(this));
        super.setOnItemLongClickListener(new GridItemLongClickListener(this));
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Only a HomeGridAdapter sets the column count; other adapters leave it as it was.
        if (adapter instanceof HomeGridAdapter) {
            setNumColumns(((HomeGridAdapter) adapter).getColumnCount());
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        userScrollListener = listener;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        userItemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        userItemLongClickListener = listener;
    }

    public void setOnDragListener(ItemChangeListener dragListener) {
        this.dragListener = dragListener;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Enters edit mode: the visible cells start to wobble and a long press lifts a cell.
     */
    public void startEditMode() {
        editMode = true;
        // Rotation animators need API 11 or later. Only the children present now wobble; cells
        // created later by scrolling get no animator here.
        if (isPostHoneycomb() && wobbleEnabled) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Even children start at -2 degrees and odd ones at +2, so neighbouring cells tilt
                // opposite ways.
                if (i % 2 == 0) {
                    animateWobble(child);
                } else {
                    animateWobbleInverse(child);
                }
                child.setTag(R.id.dgv_wobble_tag, Boolean.TRUE);
            }
        }
    }

    /**
     * Leaves edit mode: a lifted cell is dropped and the wobble stops.
     */
    public void stopEditMode() {
        // The lifted cell is dropped first, so its view is shown again before edit mode ends.
        if (cellIsMobile) {
            touchEventsEnded();
        }
        editMode = false;
        for (Animator animator : wobbleAnimators) {
            // cancel leaves a view at whatever angle it had, hence the reset to 0 below.
            animator.cancel();
        }
        wobbleAnimators.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setRotation(0f);
            child.setTag(R.id.dgv_wobble_tag, Boolean.FALSE);
        }
    }

    /**
     * Called by GridItemClickListener: taps reach the user's listener outside edit mode only.
     */
    void onGridItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!editMode && userItemClickListener != null) {
            userItemClickListener.onItemClick(parent, view, position, id);
        }
    }

    /**
     * Called by GridItemLongClickListener: in edit mode a long press lifts the cell.
     */
    boolean onGridItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (editMode) {
            startDrag(position);
            // Returning true consumes the press, so no click follows it, even when startDrag
            // lifted nothing.
            return true;
        }
        return userItemLongClickListener != null
                && userItemLongClickListener.onItemLongClick(parent, view, position, id);
    }

    private void startDrag(int position) {
        // The child index is the position minus the first visible position: position 14 with 12
        // first visible is child 2. An off-screen cell gives null, and nothing is lifted.
        View view = getChildAt(position - getFirstVisiblePosition());
        if (view == null || dragListener == null) {
            return;
        }
        totalOffsetX = 0;
        totalOffsetY = 0;
        // The item is tracked by its adapter id rather than its position, since positions change
        // as it moves.
        mobileItemId = getAdapter().getItemId(position);
        hoverCell = createHoverCell(view);
        view.setVisibility(View.INVISIBLE);
        mobileView = view;
        cellIsMobile = true;
        // The id snapshot is taken before onItemRemoved tells the listener.
        updateNeighborViewsForId(mobileItemId);
        dragListener.onItemRemoved(position);
    }

    private BitmapDrawable createHoverCell(View view) {
        // Bitmap.createBitmap rejects a zero size, so a cell not yet laid out gets a 1-pixel
        // picture.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        // The bounds are in the grid's coordinates, taken from the cell's left and top.
        hoverCellOriginalBounds = new Rect(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
        hoverCellCurrentBounds = new Rect(hoverCellOriginalBounds);
        drawable.setBounds(hoverCellCurrentBounds);
        return drawable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                // The down event comes before the long press that lifts a cell, so the finger's
                // travel is measured from the press point.
                lastEventX = downX;
                lastEventY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                if (cellIsMobile) {
                    lastEventX = (int) event.getX();
                    lastEventY = (int) event.getY();
                    // Example: cell left 100, finger moved from downX 50 to 80, totalOffsetX 0, so
                    // the picture's left becomes 130.
                    hoverCellCurrentBounds.offsetTo(
                            hoverCellOriginalBounds.left + lastEventX - downX + totalOffsetX,
                            hoverCellOriginalBounds.top + lastEventY - downY + totalOffsetY);
                    hoverCell.setBounds(hoverCellCurrentBounds);
                    invalidate();
                    handleCellSwitch();
                    // Cleared before handleMobileCellScroll, so it stays true only if this event
                    // scrolled.
                    mobileScrolling = false;
                    handleMobileCellScroll();
                    // super is skipped, so the grid itself does not scroll or select under the
                    // dragging finger.
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (cellIsMobile) {
                    // A cancel drops the cell at once, even mid-scroll; only lifting the finger
                    // waits.
                    if (mobileScrolling && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        // The drop waits until the scroll has settled (handleScrollFinished).
                        mobileScrolling = false;
                        waitingForScrollFinish = true;
                    } else {
                        touchEventsEnded();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Drops the lifted cell where its item now is.
     */
    private void touchEventsEnded() {
        // After re-ordering, the view now holding the item can differ from mobileView, so both are
        // shown again.
        View view = getViewForId(mobileItemId);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        if (mobileView != null) {
            mobileView.setVisibility(View.VISIBLE);
        }
        mobileItemId = -1L;
        mobileView = null;
        cellIsMobile = false;
        mobileScrolling = false;
        waitingForScrollFinish = false;
        hoverCell = null;
        idList.clear();
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the picture sits on top of them.
        super.dispatchDraw(canvas);
        if (hoverCell != null) {
            hoverCell.draw(canvas);
        }
    }

    /**
     * Moves the lifted item to the cell under the centre of its picture, if that is another cell.
     */
    void handleCellSwitch() {
        if (!cellIsMobile || hoverCellCurrentBounds == null) {
            return;
        }
        // from comes from the id snapshot and to from the cell under the picture's centre; a
        // centre between cells gives INVALID_POSITION, and no switch happens.
        int from = getPositionForId(mobileItemId);
        int to = pointToPosition(hoverCellCurrentBounds.centerX(), hoverCellCurrentBounds.centerY());
        if (from == INVALID_POSITION || to == INVALID_POSITION || from == to) {
            return;
        }
        View target = getChildAt(to - getFirstVisiblePosition());
        if (target == null || mobileView == null) {
            return;
        }
        // The adapter must be a BaseAdapter, or the cast below fails; notifyDataSetChanged makes
        // the grid re-bind once the listener has re-ordered.
        dragListener.onItemMoved(from, to);
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
        // The finger's travel so far moves into the total offset, so the picture stays under it.
        int deltaX = lastEventX - downX;
        // Example: down at 50 and last event at 130 give a deltaX of 80, and downX becomes 130, so
        // travel counts from here.
        int deltaY = lastEventY - downY;
        downX = lastEventX;
        downY = lastEventY;
        // Taken after the move, so the next switch finds the item at its new position.
        updateNeighborViewsForId(mobileItemId);
        OffsetListener animator;
        // The animator class depends on the API level; each one gets the grid and the travel just
        // measured, and onStep runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animator = new SwapAnimator(this, deltaY, deltaX);
        } else if (isPostHoneycomb()) {
            animator = new MoveAnimator(this, deltaY, deltaX);
        } else {
            animator = new OffsetAnimator(this, deltaY, deltaX);
        }
        animator.onStep(from, to);
    }

    /**
     * Scrolls the grid while the lifted cell touches its top or bottom edge.
     */
    void handleMobileCellScroll() {
        if (hoverCellCurrentBounds == null) {
            return;
        }
        int step = Math.round(SCROLL_STEP_DP * getResources().getDisplayMetrics().density);
        // With the picture's top at or above the grid's top edge, the grid scrolls up if it can;
        // the bottom check below mirrors this. The second argument of smoothScrollBy is a duration
        // of 0.
        if (hoverCellCurrentBounds.top <= 0 && canScrollVertically(-1)) {
            smoothScrollBy(-step, 0);
            mobileScrolling = true;
        } else if (hoverCellCurrentBounds.bottom >= getHeight() && canScrollVertically(1)) {
            smoothScrollBy(step, 0);
            mobileScrolling = true;
        }
    }

    /**
     * A drop that waited for the scroll to settle happens now.
     */
    void handleScrollFinished() {
        waitingForScrollFinish = false;
        if (cellIsMobile) {
            touchEventsEnded();
        }
    }

    /**
     * Reads the item ids in their current order, to find the lifted item's position.
     */
    void updateNeighborViewsForId(long itemId) {
        idList.clear();
        ListAdapter adapter = getAdapter();
        // All ids are read, not just the visible ones; with no adapter the list stays empty.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            idList.add(adapter.getItemId(i));
        }
    }

    private int getPositionForId(long itemId) {
        // Example: a snapshot of [7, 3, 9] and id 3 give position 1; an unknown id gives
        // INVALID_POSITION.
        int position = idList.indexOf(itemId);
        return position < 0 ? INVALID_POSITION : position;
    }

    View getViewForId(long itemId) {
        ListAdapter adapter = getAdapter();
        int first = getFirstVisiblePosition();
        // Only visible children are searched, so an item scrolled off screen gives null.
        for (int i = 0; adapter != null && i < getChildCount(); i++) {
            if (first + i < adapter.getCount() && adapter.getItemId(first + i) == itemId) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Slides each cell between the two positions from its old place into its new one.
     */
    void animateReorder(int oldPosition, int newPosition) {
        boolean forward = newPosition > oldPosition;
        List<Animator> animators = new LinkedList<>();
        int start = Math.min(oldPosition, newPosition);
        int end = Math.max(oldPosition, newPosition);
        // Every cell between the two positions except the new one slides. Each starts drawn at its
        // neighbour's place (the next cell for a forward move, the previous one for a backward
        // move) and ends at translation 0. Example: a move from 2 to 5 slides cells 2, 3 and 4.
        for (int position = start; position <= end; position++) {
            if (position == newPosition) {
                continue;
            }
            View view = getChildAt(position - getFirstVisiblePosition());
            View previous = getChildAt((forward ? position + 1 : position - 1) - getFirstVisiblePosition());
            if (view == null || previous == null) {
                continue;
            }
            animators.add(ObjectAnimator.ofFloat(view, "translationX", previous.getLeft() - view.getLeft(), 0));
            animators.add(ObjectAnimator.ofFloat(view, "translationY", previous.getTop() - view.getTop(), 0));
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(MOVE_DURATION);
        set.start();
    }

    void animateWobble(View view) {
        startWobble(view, -2f, 2f);
    }

    void animateWobbleInverse(View view) {
        startWobble(view, 2f, -2f);
    }

    /**
     * Each swing lasts 180 ms and reverses forever, until stopEditMode cancels it.
     */
    private void startWobble(View view, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", from, to);
        animator.setDuration(180);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
        wobbleAnimators.add(animator);
    }

    boolean isPostHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
