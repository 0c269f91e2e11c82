package com.cyberia.game.util;

/** Values held for the life of the process. */
public class SessionUtils {
    private static boolean downLoadState;
    private static boolean advTag;
    private static String advString = "";
    private static String packageTag = "";
    private static String kv = "";
    private static String ghIvid = "";
    private static String mediaType = "";
    private static String uid = "";
    private static String oaid = "";

    /** Whether guests may download (from the config). */
    public static void putDownLoadState(boolean state) {
        downLoadState = state;
    }

    public static boolean getDownLoadState() {
        return downLoadState;
    }

    /** Whether the floating home ad may show this run. */
    public static void putAdvTag(boolean tag) {
        advTag = tag;
    }

    public static boolean getAdvTag() {
        return advTag;
    }

    public static void putAdvString(String json) {
        advString = json;
    }

    /** The splash's banner answer (JSON), "" when it failed. */
    public static String getAdvString() {
        return advString;
    }

    public static void putPackageTagString(String tag) {
        packageTag = tag;
    }

    public static void putKv(String value) {
        kv = value;
    }

    public static String getgh_ivid() {
        return ghIvid;
    }

    public static String getmedia_type() {
        return mediaType;
    }

    public static String getUid() {
        return uid;
    }

    public static String getOaid() {
        return oaid;
    }
}
