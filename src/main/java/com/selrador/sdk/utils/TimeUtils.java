/*
 * Converts between millisecond timestamps or Date values and yyyy-MM-dd HH:mm:ss text in the
 * default time zone.
 */
package com.selrador.sdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间转换
 */
public class TimeUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * @param stamp 时间戳(毫秒)
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String stampToDate(String stamp) {
        // A new formatter per call because SimpleDateFormat is not thread-safe; a non-numeric
        // stamp throws NumberFormatException.
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date(Long.parseLong(stamp)));
    }

    /**
     * @param date yyyy-MM-dd HH:mm:ss
     * @return 时间，格式不符时为null
     */
    public static Date stringToDate(String date) {
        try {
            // parse reads from the start of the text and may ignore anything after a complete
            // match.
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
