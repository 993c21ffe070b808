package com.ogaclejapan.smarttablayout.a.a;

import android.content.Context;

public class c extends com.ogaclejapan.smarttablayout.utils.PagerItems {
    public c(Context context) {
        super(context);
    }

    /**
     * Starts a chained builder around a new empty item list.
     */
    public static d a(Context context) {
        return new d(context);
    }
}
