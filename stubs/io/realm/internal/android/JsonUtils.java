package io.realm.internal.android;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for Realm's io.realm.internal.android.JsonUtils: dates in JSON text.
 */
public class JsonUtils {

    private static final Pattern JSON_DATE = Pattern.compile("/Date\\((-?\\d+)[^)]*\\)/");

    /**
     * Reads "/Date(ms)/" or a number of milliseconds; null for an empty text.
     */
    public static Date stringToDate(String date) {
        if (date == null || date.length() == 0) {
            return null;
        }
        Matcher matcher = JSON_DATE.matcher(date);
        if (matcher.find()) {
            return new Date(Long.parseLong(matcher.group(1)));
        }
        return new Date(Long.parseLong(date));
    }
}
