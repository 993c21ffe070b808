/*
 * Common Parcelable base whose describeContents returns 0, so subclasses declare no file
 * descriptors in their parcels.
 */
package com.tk.browser.bitbrowser.service.upgrade;

import android.os.Parcelable;

public abstract class BaseModel implements Parcelable {

	@Override
	public int describeContents() {
		return 0;
	}
}
