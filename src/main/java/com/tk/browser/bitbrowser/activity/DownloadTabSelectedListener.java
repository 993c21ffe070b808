package com.tk.browser.bitbrowser.activity;

class DownloadTabSelectedListener implements android.support.design.widget.bx {
    final DownloadActivity activity;

    DownloadTabSelectedListener(DownloadActivity activity) {
        this.activity = activity;
    }

    /**
     * Moves the pager to the item index that tab.c() returns. The other two tab callbacks do
     * nothing.
     */
    @Override
    public void a(android.support.design.widget.cc tab) {
        activity.viewPager.setCurrentItem(tab.c());
    }

    @Override
    public void b(android.support.design.widget.cc tab) {

    }

    @Override
    public void c(android.support.design.widget.cc tab) {

    }
}
