/*
 * Keeps the caller's list of drawable ids as given and creates a new IntroductionPageFragment
 * whenever the pager asks for a position.
 */
package com.tk.browser.bitbrowser.view.introduction;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the introduction, one slide fragment per drawable, in the order given.
 */
public class IntroductionPagerAdapter extends FragmentPagerAdapter {

    /**
     * Empty until setPages, so the pager has no pages at first.
     */
    private List<Integer> pages = new ArrayList<Integer>();

    public IntroductionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Replaces the drawables to show.
     */
    public void setPages(List<Integer> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return IntroductionPageFragment.newInstance(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
