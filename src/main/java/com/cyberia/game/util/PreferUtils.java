package com.cyberia.game.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyberia.game.app.GameApplication;

/** Small key-value store of ids the app keeps between runs (device id, bd_vid, callback url ...). */
public class PreferUtils {
    private static SharedPreferences sp() {
        return GameApplication.getAppContext().getSharedPreferences("prefer", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void put(String key, Object value) {
        sp().edit().putString(key, value == null ? null : String.valueOf(value)).apply();
    }
}
