/*
 * Time helpers working in the device's default locale and time zone.
 */
package com.cyberia.common.commonutils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /** Day stamp used in client tokens and first-open-of-the-day checks, e.g. 20240131. */
    public static final String dateFormatYMD3 = "yyyyMMdd";
    public static final String dateFormatMDHMS = "MM-dd HH:mm:ss";

    /** Current time in seconds. */
    public static long istime() {
        // Integer division drops the milliseconds.
        return System.currentTimeMillis() / 1000;
    }

    /** Formats a time in milliseconds with the given pattern. */
    public static String formatData(String pattern, long millis) {
        // A new SimpleDateFormat is made per call, since that class is not safe to share between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String getCurrentDay3() {
        return formatData(dateFormatYMD3, System.currentTimeMillis());
    }

    /** Whole minutes from the first time to the second (both in milliseconds). */
    public static Long getOffectMinutesS(long from, long to) {
        // Integer division truncates toward zero: 150000 ms gives 2, and -90000 ms (to before
        // from) gives -1.
        return (to - from) / (60 * 1000);
    }
}
