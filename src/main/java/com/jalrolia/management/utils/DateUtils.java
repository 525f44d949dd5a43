/*
 * Returns the current local time as fourteen digits, year first down to seconds, with no
 * separators.
 */
package com.jalrolia.management.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String getData() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
    }
}
