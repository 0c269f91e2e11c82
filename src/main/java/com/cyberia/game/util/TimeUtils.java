/*
 * Formats a timestamp for display as "今天 HH:mm" or "明天 HH:mm" when it falls on today or the next
 * day, and as "MM-dd HH:mm" otherwise.
 */
package com.cyberia.game.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期显示.
 */
public class TimeUtils {

    /** 今天/明天的时间显示为 "今天 10:00" / "明天 10:00", 其他为 "06-01 10:00". */
    public static String getToday(Long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(millis);
        // Day offset from now is the year difference times 366 plus the day-of-year difference,
        // e.g. day 152 against today's day 151 in the same year gives 1, so the "明天" branch is
        // taken.
        int days = (day.get(Calendar.YEAR) - today.get(Calendar.YEAR)) * 366 + day.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR);
        if (days == 0) return "今天 " + time;
        if (days == 1) return "明天 " + time;
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(millis);
    }
}
