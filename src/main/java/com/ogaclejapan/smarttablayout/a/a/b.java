package com.ogaclejapan.smarttablayout.a.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Pager adapter whose pages are built from the a_2 items in c. Page count and titles come from the
 * same list.
 */
public class b extends FragmentPagerAdapter {

    // pager items
    private final c a;
    // weak references to the created fragments by position
    private final SparseArrayCompat b;

    public b(FragmentManager fm, c pages) {
        super(fm);
        a = pages;
        b = new SparseArrayCompat(pages.size());
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment from the item at this position each time it is asked.
        return e(position).a(a.getContext(), position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // Only Fragment results are recorded by position.
        if (fragment instanceof Fragment) {
            b.put(position, new WeakReference<>((Fragment) fragment));
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        b.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return a.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return e(position).getTitle();
    }

    @Override
    public float getPageWidth(int position) {
        // The item's width factor, 1.0 unless it was created with another.
        return e(position).getWidth();
    }

    /**
     * Every item in the list must be an a_2, or this cast fails.
     */
    protected a_2 e(int position) {
        return (a_2) a.get(position);
    }
}
