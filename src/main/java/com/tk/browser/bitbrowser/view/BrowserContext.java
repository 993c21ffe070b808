/*
 * A ContextThemeWrapper that lays the app theme over any base context.
 */
package com.tk.browser.bitbrowser.view;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.tk.browser.bitbrowser.R;

/**
 * A context with the app's theme, for dialogs and web views made from a context that has no
 * theme of its own, such as a service.
 */
public class BrowserContext extends ContextThemeWrapper {

    public BrowserContext(Context base) {
        // The theme is applied on top of base, which still supplies resources and services.
        super(base, R.style.AppTheme);
    }
}
