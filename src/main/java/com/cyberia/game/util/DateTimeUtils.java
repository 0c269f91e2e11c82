package com.cyberia.game.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    /** A cloud device's expiry, given in seconds, as "yyyy-MM-dd HH:mm". */
    public static String getTimeCloud(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
