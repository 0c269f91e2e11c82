// Stand-in for the OpenInstall attribution SDK (com.fm.openinstall), which no registry serves:
// the reports go nowhere here. Only the members the app calls.
package com.fm.openinstall;

public final class OpenInstall {
    private OpenInstall() {
    }

    public static void reportEffectPoint(String pointId, long pointValue) {
    }

    public static void reportRegister() {
    }
}
