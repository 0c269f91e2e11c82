/*
 * Static wrapper that passes the string to Md5Security.getMD5; the class cannot be instantiated.
 */
package com.cyberia.game.xutils.common.util;

import com.cyberia.common.security.Md5Security;

public final class MD5 {
    private MD5() {
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String md5(String text) {
        return Md5Security.getMD5(text);
    }
}
