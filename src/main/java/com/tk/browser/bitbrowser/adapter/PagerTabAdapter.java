package com.tk.browser.bitbrowser.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.ao;
import android.support.v4.app.az;

import com.tk.browser.bitbrowser.fragment.DownloadFragment;
import com.tk.browser.bitbrowser.fragment.FileCategoryFragment;

public class PagerTabAdapter extends az {
    public PagerTabAdapter(ao fm) {
        super(fm);
    }
    @Override
    public Fragment a(int position) {
        // Only positions 0 and 1 get a fragment and any other gives null. b() returns 2, so the
        // two must change together.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new DownloadFragment();
                break;
            case 1:
                fragment = new FileCategoryFragment();
                break;
        }
        return fragment;
    }
    @Override
    public int b() {
        return 2;
    }
}
