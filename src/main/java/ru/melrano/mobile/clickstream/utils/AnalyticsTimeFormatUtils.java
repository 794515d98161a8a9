package ru.melrano.mobile.clickstream.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The time stamps of events and requests; the stored ones are compared through SQLite's date(),
 * so the text must be a date form SQLite reads.
 */
public final class AnalyticsTimeFormatUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private AnalyticsTimeFormatUtils() {
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(PATTERN, Locale.US).format(date);
    }
}
