package me.next.slidebottompanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlideBottomPanel library (me.next:slidebottompanel, in the modified build the
 * app used, which no registry serves): a panel placed in a layout that starts hidden, slides up
 * from the bottom when shown and back down when hidden, telling its listener each time.
 */
public class SlideBottomPanel extends FrameLayout {

    /**
     * Told when the panel opens or closes.
     */
    public interface OnPanelStateChangeListener {
        void onPanelStateChanged(boolean isOpened);
    }

    private OnPanelStateChangeListener listener;

    private boolean showing;

    public SlideBottomPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void setBookmarkSelectListener(OnPanelStateChangeListener listener) {
        this.listener = listener;
    }

    public boolean isPanelShowing() {
        return showing;
    }

    /**
     * Slides the panel up into view; does nothing while it is showing.
     */
    public void displayPanel() {
        if (showing) {
            return;
        }
        showing = true;
        setVisibility(View.VISIBLE);
        setTranslationY(getHeight());
        animate().translationY(0).start();
        if (listener != null) {
            listener.onPanelStateChanged(true);
        }
    }

    /**
     * Slides the panel down out of view; does nothing while it is hidden.
     */
    public void hide() {
        if (!showing) {
            return;
        }
        showing = false;
        animate().translationY(getHeight()).withEndAction(new Runnable() {
            @Override
            public void run() {
                // A displayPanel() during the slide keeps the panel in view.
                if (!showing) {
                    setVisibility(View.GONE);
                }
            }
        }).start();
        if (listener != null) {
            listener.onPanelStateChanged(false);
        }
    }
}
