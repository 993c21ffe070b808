/*
 * Sorts AppInfo entries by appName in descending order by negating the same upper-cased
 * comparison.
 */
package com.tk.browser.bitbrowser.service.upgrade;

import java.util.Comparator;

final class AppNameReverseComparator implements Comparator<AppInfo> {
    public final int compare(AppInfo a, AppInfo b) {
        int result = a.appName.toUpperCase().compareTo(b.appName.toUpperCase());
        return -result;
    }
}
