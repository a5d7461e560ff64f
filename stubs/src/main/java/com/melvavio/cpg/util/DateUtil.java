/*
 * Stand-in for the maker's CPG library, written from its callers: time stamps as yyyyMMddHHmmss text.
 */
package com.melvavio.cpg.util;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class DateUtil {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private DateUtil() {
    }

    public static String getTimeCurrent() {
        return LocalDateTime.now().format(TIME);
    }

    /** Compares two time stamps of the same layout; a missing one counts as the earliest. */
    public static int compareTime(String first, String second) {
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : -1) : 1;
        }
        return Integer.signum(first.compareTo(second));
    }
}
