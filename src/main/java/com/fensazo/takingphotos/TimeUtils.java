/*
 * Converts between Date and text with a DateFormat supplied by the caller; text that fails to
 * parse gives null instead of an exception.
 */
package com.fensazo.takingphotos;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class TimeUtils {

    /** null when time does not parse with format. */
    public static Date string2Date(String time, DateFormat format) {
        try {
            // parse(String) may stop before the end of the text, so "2027-01-31x" still parses
            // with a yyyy-MM-dd format.
            return format.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }
}
