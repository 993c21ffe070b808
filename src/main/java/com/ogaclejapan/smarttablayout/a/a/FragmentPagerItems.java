/*
 * An item list tied to a Context. Creator resolves title resources from that context, and the
 * adapter passes it to instantiate.
 */
package com.ogaclejapan.smarttablayout.a.a;

import android.content.Context;

public class FragmentPagerItems extends com.ogaclejapan.smarttablayout.utils.PagerItems {
    public FragmentPagerItems(Context context) {
        super(context);
    }

    /**
     * Starts a chained builder around a new empty item list.
     */
    public static Creator with(Context context) {
        return new Creator(context);
    }
}
