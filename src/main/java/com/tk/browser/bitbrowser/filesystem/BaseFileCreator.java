/*
 * Rebuilds BaseFile objects from a Parcel for Android's Parcelable machinery: createFromParcel and
 * newArray satisfy the raw Creator interface and forward to typed helpers that return BaseFile and
 * BaseFile[].
 */
package com.tk.browser.bitbrowser.filesystem;

import android.os.Parcel;
import android.os.Parcelable;

final class BaseFileCreator implements Parcelable.Creator {
    public BaseFile fromParcel(Parcel parcel) {
        return new BaseFile(parcel);
    }

    public BaseFile[] newFileArray(int size) {
        return new BaseFile[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newFileArray(size);
    }
}
