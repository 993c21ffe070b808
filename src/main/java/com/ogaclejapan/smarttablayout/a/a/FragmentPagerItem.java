/*
 * Describes one pager page by title, width factor, fragment class name and arguments. The static
 * of overloads fill in defaults and pass down to the four-argument form. instantiate stamps the
 * page position into the arguments before asking Fragment.instantiate for a new fragment, so the
 * fragment can read its position under "FragmentPagerItem:Position".
 */
package com.ogaclejapan.smarttablayout.a.a;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Pager item that builds its fragment from a class name and an arguments Bundle.
 */
public class FragmentPagerItem extends com.ogaclejapan.smarttablayout.utils.PagerItem {

    // fragment class name
    private final String className;
    // fragment arguments
    private final Bundle args;

    protected FragmentPagerItem(CharSequence title, float widthFactor, String className, Bundle args) {
        super(title, widthFactor);
        this.className = className;
        this.args = args;
    }

    public static FragmentPagerItem of(CharSequence title, float widthFactor, Class clazz) {
        // Without given arguments, a new empty Bundle is used.
        return of(title, widthFactor, clazz, new Bundle());
    }

    public static FragmentPagerItem of(CharSequence title, float widthFactor, Class clazz, Bundle args) {
        // Only the class name is stored, and Fragment.instantiate later finds the class by that
        // name. The class must therefore be a public Fragment subclass with a public no-argument
        // constructor.
        return new FragmentPagerItem(title, widthFactor, clazz.getName(), args);
    }

    public static FragmentPagerItem of(CharSequence title, Class clazz) {
        // Default width factor is 1.0.
        return of(title, 1.0f, clazz);
    }

    static void setPosition(Bundle args, int position) {
        args.putInt("FragmentPagerItem:Position", position);
    }

    public Fragment instantiate(Context context, int position) {
        // The position overwrites any earlier value under "FragmentPagerItem:Position" in this
        // item's own Bundle, just before every instantiation.
        setPosition(args, position);
        // The new fragment's arguments hold whatever args contained when the item was made, plus
        // the position.
        return Fragment.instantiate(context, className, args);
    }

}
