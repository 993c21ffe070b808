/*
 * Sorts AppInfo entries by appName in ascending order, ignoring case by comparing the upper-cased
 * names.
 */
package com.tk.browser.bitbrowser.service.upgrade;

import java.util.Comparator;

final class AppNameComparator implements Comparator<AppInfo> {
    public final int compare(AppInfo a, AppInfo b) {
        return a.appName.toUpperCase().compareTo(b.appName.toUpperCase());
    }
}
