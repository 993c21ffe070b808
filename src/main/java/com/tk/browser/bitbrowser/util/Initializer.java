package com.tk.browser.bitbrowser.util;

import android.content.Context;

/**
 * Implementations receive a Context and perform their own setup.
 */
public interface Initializer {
	void initialize(Context ctx);
}
