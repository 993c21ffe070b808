/*
 * Pager adapter that reads everything from one FragmentPagerItems list. getCount, getPageTitle and
 * getPageWidth look up the item at a position, and getItem has that item build a fresh fragment.
 * instantiateItem and destroyItem keep a position-keyed map of weak references to the fragments
 * the pager currently holds, so the map follows the pager without keeping fragments alive.
 */
package com.ogaclejapan.smarttablayout.a.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Pager adapter whose pages are built from the FragmentPagerItem entries of a FragmentPagerItems
 * list. Page count and titles come from the same list.
 */
public class FragmentPagerItemAdapter extends FragmentPagerAdapter {

    // pager items
    private final FragmentPagerItems pages;
    // weak references to the created fragments by position
    private final SparseArrayCompat holder;

    public FragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm);
        this.pages = pages;
        // Sized to the page count up front; SparseArrayCompat grows if more positions are put.
        holder = new SparseArrayCompat(pages.size());
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment from the item at this position each time it is asked.
        return getPagerItem(position).instantiate(pages.getContext(), position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class may hand back a fragment the FragmentManager already holds instead of
        // calling getItem, so the map records both new and restored fragments.
        Object fragment = super.instantiateItem(container, position);
        // Only Fragment results are recorded by position.
        if (fragment instanceof Fragment) {
            holder.put(position, new WeakReference<>((Fragment) fragment));
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before the base class detaches the fragment, so the map never lists
        // a destroyed page.
        holder.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPagerItem(position).getTitle();
    }

    @Override
    public float getPageWidth(int position) {
        // The item's width factor, 1.0 unless it was created with another.
        return getPagerItem(position).getWidth();
    }

    /**
     * Every item in the list must be a FragmentPagerItem, or this cast fails.
     */
    protected FragmentPagerItem getPagerItem(int position) {
        // Reads the shared list, so position must be below pages.size().
        return (FragmentPagerItem) pages.get(position);
    }
}
