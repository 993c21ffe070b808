/*
 * Registers itself as the pager's page-change listener and redraws only on onPageSelected, so the
 * highlighted dot jumps once a page is selected instead of following the scroll. Dot size and
 * spacing come from the view's own height, and the count from the pager's adapter at draw time.
 */
package com.tk.browser.bitbrowser.view.introduction;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.tk.browser.bitbrowser.R;

/**
 * A row of dots under a ViewPager, one per page, centred; the dot of the current page is drawn in
 * the light colour, the others in the grey one. Nothing is drawn until a pager and a type are set.
 */
public class PageIndicator extends View implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private IndicatorType indicatorType;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Follows the pager's page changes; the pager should already hold its adapter.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    public void setIndicatorType(IndicatorType indicatorType) {
        this.indicatorType = indicatorType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Checked on every draw, since the pager, its adapter and the type may arrive in any
        // order.
        if (viewPager == null || viewPager.getAdapter() == null || indicatorType != IndicatorType.CIRCLE) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        float radius = getHeight() / 4f;
        float gap = radius * 4;
        // Dots are one diameter apart edge to edge, and the row is centred. Example: height 40
        // gives radius 10 and centre spacing 40; width 400 with three pages puts the centres at
        // 160, 200 and 240.
        float x = (getWidth() - gap * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == viewPager.getCurrentItem()
                    ? R.color.screen_header_text : R.color.screen_text_secondary));
            canvas.drawCircle(x + gap * i, getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public void onPageSelected(int position) {
        invalidate();
    }

    /**
     * Left empty: only a selected page triggers a redraw.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
