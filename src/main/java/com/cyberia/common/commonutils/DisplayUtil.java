/*
 * Screen-metric helpers and a short random text prefix.
 */
package com.cyberia.common.commonutils;

import android.content.Context;
import android.content.res.Resources;

import java.util.Random;

public class DisplayUtil {
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    /** Length of getRandomString(): the server drops this many characters before decoding the rest. */
    public static final int RANDOM_LENGTH = 6;

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28. This uses the system density, not an app context.
     */
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Random letters and digits put in front of an encoded value. */
    public static String getRandomString() {
        // Each character is drawn uniformly from the 62 letters and digits, so the prefix never
        // contains separators.
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < RANDOM_LENGTH; i++) {
            sb.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
        }
        return sb.toString();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
