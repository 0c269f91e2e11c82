/*
 * Thin wrappers over one private preferences file, always opened through the application context
 * so that any Context works. Writes use apply, which updates memory at once and saves in the
 * background.
 */
package com.cyberia.common.commonutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/** The app's settings file. Objects are kept as their Gson JSON and read back as a string. */
public class SPUtils {
    private static final String FILE_NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setSharedObjectData(Context context, String key, Object value) {
        // A null object removes the key instead of storing the JSON text null.
        if (value == null) {
            sp(context).edit().remove(key).apply();
        } else {
            // Read it back with getSharedStringData and parse the JSON yourself; no typed getter
            // is offered.
            sp(context).edit().putString(key, new Gson().toJson(value)).apply();
        }
    }

    public static void setSharedStringData(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getSharedStringData(Context context, String key) {
        // Missing keys give an empty string here, 0 for ints, and false or the given default for
        // booleans.
        return sp(context).getString(key, "");
    }

    public static void setSharedIntData(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getSharedIntData(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getSharedBooleanData(Context context, String key) {
        return getSharedBooleanData(context, key, false);
    }

    public static boolean getSharedBooleanData(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }
}
