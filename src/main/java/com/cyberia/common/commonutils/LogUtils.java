/*
 * String.valueOf turns a null message into the text null before it reaches Log.e.
 */
package com.cyberia.common.commonutils;

import android.util.Log;

/** Error-level log under one tag. */
public class LogUtils {
    private static final String TAG = "cyberia";

    public static void loge(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
