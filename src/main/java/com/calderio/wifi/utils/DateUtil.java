package com.calderio.wifi.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the app writes them into preference keys and shows them.
 */
public class DateUtil {

    public enum DateFormat {
        ALL_TIME("yyyy-MM-dd HH:mm:ss"),
        ONLY_DAY("yyyy-MM-dd");

        private final String pattern;

        DateFormat(String pattern) {
            this.pattern = pattern;
        }
    }

    public static String formatNow(DateFormat format) {
        return format(new Date(), format);
    }

    public static String format(Date date, DateFormat format) {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe. The
        // fixed locale keeps the same digits and fields on every device.
        return new SimpleDateFormat(format.pattern, Locale.CHINA).format(date);
    }

    /**
     * Parses a date written in the given format; text that does not parse gives the current time.
     */
    public static Date parse(String text, DateFormat format) {
        try {
            return new SimpleDateFormat(format.pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            // Text that does not parse gives the current time rather than an error.
            return new Date();
        }
    }
}
