package com.ogaclejapan.smarttablayout.a.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.ao;
import android.support.v4.app.az;
import android.support.v4.f.s;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Pager adapter whose pages are built from the a_2 items in c. Page count and titles come from the
 * same list.
 */
public class b extends az {

    // pager items
    private final c a;
    // weak references to the created fragments by position
    private final s b;

    public b(ao fm, c pages) {
        super(fm);
        a = pages;
        b = new s(pages.size());
    }

    @Override
    public Fragment a(int position) {
        // Builds a new fragment from the item at this position each time it is asked.
        return e(position).a(a.a(), position);
    }

    @Override
    public Object a(ViewGroup container, int position) {
        Object fragment = super.a(container, position);
        // Only Fragment results are recorded by position.
        if (fragment instanceof Fragment) {
            b.b(position, new WeakReference<>((Fragment) fragment));
        }
        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        b.c(position);
        super.a(container, position, object);
    }

    @Override
    public int b() {
        return a.size();
    }

    @Override
    public CharSequence c(int position) {
        return e(position).a();
    }

    @Override
    public float d(int position) {
        // Uses the base class width without reading the item's width factor.
        return super.d(position);
    }

    /**
     * Every item in the list must be an a_2, or this cast fails.
     */
    protected a_2 e(int position) {
        return (a_2) a.get(position);
    }
}
