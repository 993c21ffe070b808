/*
 * Records DownloadActivity's pager scroll position and pixel offset, and shows the settings button
 * only while the leftmost visible page is the first one.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

class DownloadPageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
    final DownloadActivity activity;

    DownloadPageChangeListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

        activity.pagePosition = position;
        activity.pageOffsetPixels = positionOffsetPixels;

        // ViewPager reports the leftmost visible page, so while dragging from page 0 toward page 1
        // the button stays visible until page 1 fully settles.
        if (activity.pagePosition > 0)
            activity.settingBtn.setVisibility(View.GONE);
        else
            activity.settingBtn.setVisibility(View.VISIBLE);
    }
}
