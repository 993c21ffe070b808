/*
 * Builds Layoutelements instances for the Parcelable framework: the raw entry points
 * createFromParcel and newArray each forward to a typed helper that returns Layoutelements.
 */
package com.tk.browser.bitbrowser.ui;

import android.os.Parcel;
import android.os.Parcelable;

final class LayoutelementsCreator implements Parcelable.Creator{
    LayoutelementsCreator(){
    }

    public Layoutelements createElement(Parcel parcel) {
        return new Layoutelements(parcel);
    }

    public Layoutelements[] newElementArray(int size) {
        return new Layoutelements[size];
    }

    public Object createFromParcel(Parcel parcel) {
        return createElement(parcel);
    }

    /**
     * Returns an array of length size with every slot null.
     */
    public Object[] newArray(int size) {
        return newElementArray(size);
    }
}
