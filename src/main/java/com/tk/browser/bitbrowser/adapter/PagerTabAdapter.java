package com.tk.browser.bitbrowser.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tk.browser.bitbrowser.fragment.DownloadFragment;
import com.tk.browser.bitbrowser.fragment.FileCategoryFragment;

public class PagerTabAdapter extends FragmentPagerAdapter {
    public PagerTabAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override
    public Fragment getItem(int position) {
        // Only positions 0 and 1 get a fragment and any other gives null. getCount() returns 2, so the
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
    public int getCount() {
        return 2;
    }
}
