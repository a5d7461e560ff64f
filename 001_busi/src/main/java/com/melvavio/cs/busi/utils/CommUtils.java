/*
 * Small text and time helpers for the format code.
 */
package com.melvavio.cs.busi.utils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

@Component
public class CommUtils {

    public boolean isBlank(String value) {
        return StringUtils.isBlank(value);
    }

    /** the current local time as yyyy-MM-ddTHH:mm:ss */
    public String getIsoDateTime() {
        return LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME).substring(0, 19);
    }
}
