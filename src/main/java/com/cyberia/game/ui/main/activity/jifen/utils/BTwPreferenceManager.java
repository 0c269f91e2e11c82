/*
 * Keeps one shared instance over the private "btw" preferences file. It writes and reads the
 * download flag and reads a stored header list.
 */
package com.cyberia.game.ui.main.activity.jifen.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Settings of the download switch and the extra request headers passed on by U-Link. */
public class BTwPreferenceManager {
    private static BTwPreferenceManager instance;
    private SharedPreferences sp;

    public static synchronized BTwPreferenceManager getInstance(Context context) {
        if (instance == null) {
            instance = new BTwPreferenceManager();
        }
        // Rebinds sp on every call through the application context, so the passed-in activity is
        // not retained.
        instance.sp = context.getApplicationContext().getSharedPreferences("btw", Context.MODE_PRIVATE);
        return instance;
    }

    public void setisDownload(int isDownload) {
        sp.edit().putInt("isDownload", isDownload).apply();
    }

    public int getisDownload() {
        // Returns 0 when the flag was never written.
        return sp.getInt("isDownload", 0);
    }

    /** JSON list of "name//value" headers, or null. */
    public String getUmengULink() {
        return sp.getString("umengULink", null);
    }
}
