package com.tk.browser.bitbrowser.activity;

class DownloadTabSelectedListener implements android.support.design.widget.TabLayout.OnTabSelectedListener {
    final DownloadActivity activity;

    DownloadTabSelectedListener(DownloadActivity activity) {
        this.activity = activity;
    }

    /**
     * Moves the pager to the item index that tab.getPosition() returns. The other two tab callbacks do
     * nothing.
     */
    @Override
    public void onTabSelected(android.support.design.widget.TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(android.support.design.widget.TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(android.support.design.widget.TabLayout.Tab tab) {

    }
}
