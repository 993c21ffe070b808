/*
 * A static helper that turns a millisecond timestamp into a localized date-and-time string for
 * list rows.
 */
package com.tk.browser.bitbrowser.util;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * Formats file details for the file and download lists.
 */
public class FileInfoFormatter {

    /**
     * Formats a time in milliseconds as date and time in the user's locale, for example
     * "Mar 5, 2017, 2:30 PM". A time of 0 or less means the date is unknown and gives "".
     */
    public static String formatDate(Context context, long time) {
        if (time <= 0) {
            return "";
        }
        // The flags ask for the date, the year and the time together. FORMAT_ABBREV_MONTH shortens
        // the month name to its abbreviation.
        return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_MONTH);
    }
}
