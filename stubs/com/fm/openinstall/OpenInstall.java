// Stand-in for the OpenInstall attribution SDK (com.fm.openinstall), which no registry serves:
// the reports go nowhere here; init keeps the settings, and the install id (opid) is the device's
// android id, or none before init. Only the members the app calls.
package com.fm.openinstall;

import android.content.Context;

public final class OpenInstall {
    private static boolean clipBoardEnabled = true;
    private static Configuration configuration;

    private OpenInstall() {
    }

    public static void reportEffectPoint(String pointId, long pointValue) {
    }

    public static void reportRegister() {
    }

    /**
     * Only stored here; in the SDK this flag controls whether the clipboard is read.
     */
    public static void clipBoardEnabled(boolean enabled) {
        clipBoardEnabled = enabled;
    }

    public static void init(Context context, Configuration config) {
        configuration = config;
    }

    public static String getOpid() {
        return configuration == null ? null : configuration.androidId;
    }
}
