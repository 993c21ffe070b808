package com.ogaclejapan.smarttablayout.a.a;

import android.content.Context;

public class d {
    // items being built
    private final c a;

    public d(Context context) {
        a = new c(context);
    }

    public c a() {
        return a;
    }

    public d a(int titleResId, Class clazz) {
        // The title string is resolved when the item is added, with width factor 1.0.
        return a(a_2.a(a.getContext().getString(titleResId), clazz));
    }

    public d a(a_2 item) {
        a.add(item);
        // Returns this so calls can be chained.
        return this;
    }
}
