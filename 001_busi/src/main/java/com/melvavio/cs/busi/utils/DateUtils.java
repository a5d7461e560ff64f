/*
 * Date helpers.
 */
package com.melvavio.cs.busi.utils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class DateUtils {

    /**
     * Formats the current local time with the given pattern; "yyyyMMdd" gives an eight-digit date.
     */
    public static String currentDateTimeFormat(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }
}
