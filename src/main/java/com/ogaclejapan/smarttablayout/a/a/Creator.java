/*
 * Fluent builder over one FragmentPagerItems list made in the constructor. Each add appends to
 * that list and returns the builder, and create returns the same list rather than a copy.
 */
package com.ogaclejapan.smarttablayout.a.a;

import android.content.Context;

public class Creator {
    // items being built
    private final FragmentPagerItems items;

    public Creator(Context context) {
        items = new FragmentPagerItems(context);
    }

    /**
     * Calling add after create still changes the list that was returned.
     */
    public FragmentPagerItems create() {
        return items;
    }

    public Creator add(int titleResId, Class clazz) {
        // The title string is resolved when the item is added, with width factor 1.0.
        return add(FragmentPagerItem.of(items.getContext().getString(titleResId), clazz));
    }

    public Creator add(FragmentPagerItem item) {
        items.add(item);
        // Returns this so calls can be chained.
        return this;
    }
}
