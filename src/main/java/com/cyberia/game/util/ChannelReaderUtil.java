package com.cyberia.game.util;

import android.content.Context;

import java.util.zip.ZipFile;

/** Reads the channel written into the installed apk's zip comment by channel packaging; "" when none. */
public class ChannelReaderUtil {
    public static String getChannel(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            String comment = apk.getComment();
            return comment == null ? "" : comment.trim();
        } catch (Exception e) {
            return "";
        }
    }
}
