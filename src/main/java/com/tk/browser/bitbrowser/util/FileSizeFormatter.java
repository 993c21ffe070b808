/*
 * Turns a byte count into a short readable size by dividing by 1024 until the next unit no longer
 * fits.
 */
package com.tk.browser.bitbrowser.util;

import java.text.DecimalFormat;

/**
 * Formats a byte count for display, in the largest unit that keeps the number at 1 or more:
 * 512 gives "512 B", 1536 gives "1.5 KB", 10485760 gives "10 MB".
 */
public class FileSizeFormatter {
    /**
     * Units in increasing order. The index reached in format picks one, so TB is the largest unit.
     */
    private static final String[] units = {"B", "KB", "MB", "GB", "TB"};

    public static String format(long size) {
        // Values under 1024, including negative ones, are printed as plain bytes. For example, -5
        // gives "-5 B".
        if (size < 1024) {
            return size + " B";
        }
        double value = size;
        int unit = 0;
        // The loop stops at TB even if the value is still 1024 or more. For example, 1024^5 bytes
        // gives "1024 TB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // "#.##" keeps at most two decimals and drops trailing zeros. DecimalFormat uses the
        // default locale, so the decimal mark may be a comma.
        return new DecimalFormat("#.##").format(value) + " " + units[unit];
    }
}
