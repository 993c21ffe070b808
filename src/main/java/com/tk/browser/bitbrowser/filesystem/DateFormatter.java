/*
 * Formats a millisecond timestamp with a SimpleDateFormat pattern and trims the tail of the text
 * when it ends in a given two-character suffix.
 */
package com.tk.browser.bitbrowser.filesystem;

import java.text.SimpleDateFormat;

public class DateFormatter {
    private static final String emulatedStorageSource = System.getenv("EMULATED_STORAGE_SOURCE");
    private static final String emulatedStorageTarget = System.getenv("EMULATED_STORAGE_TARGET");
    public final int executeBit = 1;
    private static final String externalStorageDir = System.getenv("EXTERNAL_STORAGE");
    public final int readBit = 4;
    public final int writeBit = 2;

    // Drops the last six characters when the formatted date ends with the given suffix.
    public String formatDate(long time, String pattern, String suffix) {
        // A new SimpleDateFormat is built on each call, using the default locale.
        String formatted = new SimpleDateFormat(pattern).format(Long.valueOf(time)).toString();
        // Only the last two characters are compared with suffix, so a longer suffix cannot match.
        // For "10:05:00 AM" with suffix "AM", length 11 minus 6 leaves "10:05".
        return formatted.substring(formatted.length() - 2, formatted.length()).equals(suffix) ? formatted.substring(0, formatted.length() - 6) : formatted;
    }
}
