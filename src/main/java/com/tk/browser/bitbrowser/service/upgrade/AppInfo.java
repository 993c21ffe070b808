/*
 * Carries one field, the app name the comparators sort by.
 */
package com.tk.browser.bitbrowser.service.upgrade;

/**
 * An installed or offered app, as AppNameComparator and AppNameReverseComparator order it by name.
 */
class AppInfo {
    String appName;
}
