package com.ogaclejapan.smarttablayout.a.a;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Pager item that builds its fragment from a class name and an arguments Bundle.
 */
public class a_2 extends com.ogaclejapan.smarttablayout.utils.PagerItem {

    // fragment class name
    private final String a;
    // fragment arguments
    private final Bundle b;

    protected a_2(CharSequence title, float widthFactor, String className, Bundle args) {
        super(title, widthFactor);
        this.a = className;
        this.b = args;
    }

    public static a_2 a(CharSequence title, float widthFactor, Class clazz) {
        // Without given arguments, a new empty Bundle is used.
        return a(title, widthFactor, clazz, new Bundle());
    }

    public static a_2 a(CharSequence title, float widthFactor, Class clazz, Bundle args) {
        return new a_2(title, widthFactor, clazz.getName(), args);
    }

    public static a_2 a(CharSequence title, Class clazz) {
        // Default width factor is 1.0.
        return a(title, 1.0f, clazz);
    }

    static void a(Bundle args, int position) {
        args.putInt("FragmentPagerItem:Position", position);
    }

    public Fragment a(Context context, int position) {
        // The position overwrites any earlier value under "FragmentPagerItem:Position" in this
        // item's own Bundle, just before every instantiation.
        a(b, position);
        return Fragment.instantiate(context, a, b);
    }

}
