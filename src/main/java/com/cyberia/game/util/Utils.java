/*
 * Returns the device brand string from Android's Build.BRAND.
 */
package com.cyberia.game.util;

import android.os.Build;

public class Utils {
    public static String getBrand() {
        return Build.BRAND;
    }
}
